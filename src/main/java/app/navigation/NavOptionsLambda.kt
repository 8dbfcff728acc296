package app.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of a drawer destination, chosen by [kind]: 2 opens the documents screen in
 * place of an open copy of it (pops up to "documents", inclusive), like the other drawer entries.
 */
class NavOptionsLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            2 -> builder.popUpTo("documents") { inclusive = true }
        }
    }
}
