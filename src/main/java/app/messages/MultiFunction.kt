/*
 * Dispatches on kind to one of three unrelated actions, casting the argument to the type that kind
 * needs. Kind 0 applies PopUpInclusive to a pop-up builder, kind 1 turns a JSON object entry into
 * its quoted-key text, and any other kind registers repositories, interactors and a location
 * tracker in a Koin module.
 */
package app.messages

import androidx.navigation.PopUpToBuilder
import app.domain.AccountInteractor
import app.domain.AttemptsInteractor
import app.domain.DeliveriesInteractor
import app.domain.InspectionsInteractor
import app.domain.MessagesInteractor
import app.domain.RoutesInteractor
import app.domain.StopsInteractor
import app.location.LocationTracker
import app.maps.MapsInteractor
import app.maps.MapsRepository
import app.session.SessionManager
import kotlinx.serialization.json.JsonElement
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import te.b_2

class MultiFunction(val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                PopUpInclusive(p1 as PopUpToBuilder)
                Unit
            }
            1 -> {
                val entry = p1 as Map.Entry<String, JsonElement>
                val key = entry.key
                val value = entry.value
                val escapes = b_2.a
                val length = key.length
                // The capacity covers the key plus the two quotes and the colon; escapes grow the
                // builder beyond that.
                val builder = java.lang.StringBuilder(length + 1 + 1 + 1)
                builder.append('"')
                // Copy the key, replacing every character that has an escape sequence
                var toAppend = 0
                var hasTail = false
                for (index in 0 until length) {
                    // Characters whose code lies past the table's end or maps to null are copied
                    // unchanged. Example: if the table has an entry for the quote, key a"b appends
                    // a, that entry, then the tail b.
                    val esc = escapes.getOrNull(key[index].code)
                    if (esc == null) continue
                    hasTail = true
                    builder.append(key, toAppend, index)
                    builder.append(esc)
                    toAppend = index + 1
                }
                // With no escapes the whole key is appended at once; otherwise only the part after
                // the last escaped character is still missing.
                if (hasTail) {
                    builder.append(key, toAppend, length)
                } else {
                    builder.append(key)
                }
                builder.append("\":")
                builder.append(value)
                builder.toString()
            }
            else -> {
                val module = p1 as Module
                // singleOf definitions share one instance, and factoryOf ones build a new instance
                // for each request.
                module.singleOf(::MapsRepository)
                module.singleOf(::SessionManager)
                module.factoryOf(::MapsInteractor)
                module.factoryOf(::StopsInteractor)
                module.factoryOf(::RoutesInteractor)
                module.factoryOf(::MessagesInteractor)
                module.factoryOf(::InspectionsInteractor)
                module.factoryOf(::DeliveriesInteractor)
                module.factoryOf(::AttemptsInteractor)
                module.factoryOf(::AccountInteractor)
                module.singleOf(::LocationTracker)
                Unit
            }
        }
    }
}
