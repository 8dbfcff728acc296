/*
 * Runs one of seven zero-argument tasks picked by kind, casting the captured target to the type
 * that case needs, so a mismatched target throws ClassCastException. Three cases return a built
 * object: a geofence client factory, a query regex or a list from the resolved DVIR type. The
 * other cases act for their side effect and return Unit.
 */
package unnamed

import app.geofence.GeofenceManager
import app.manifest.ManifestViewModel
import app.maps.SetupLambda
import com.talsatro.ui.dvir.DVIRActivity
import locationclient.GeofenceClientFactory
import locationclient.Registry
import routes.ImageLoaderBuilder
import routes.SearchFilter
import services.ProviderSpec
import services.ServiceClient
import swipe.Dismissable
import tasks.ListFactory

class SwitchRunnable(private val target: Any, private val kind: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> with(target as ManifestViewModel) {
        // With no changed stops, nothing is logged and nothing is delivered.
        if (changedStopIds.isNotEmpty()) {
          messageBus.logNamedEvent("manifest_delete_unverified_stops")
          deliverSelectedStops(changedStopIds)
        }
        Unit
      }
      1 -> with(target as GeofenceManager) {
        // A new factory is built on each call from the manager's application and fixed default
        // options.
        GeofenceClientFactory(application, Registry.api, ProviderSpec.Options.NONE, ServiceClient.Settings.DEFAULT)
      }
      2 -> with(target as SearchFilter) {
        // Null when there is no query; otherwise the query is matched case-insensitively as
        // literal text.
        query?.let { Regex.escape(it).toRegex(RegexOption.IGNORE_CASE) }
      }
      3 -> {
        (target as SetupLambda).invoke()
        Unit
      }
      4 -> {
        (target as Dismissable).dismiss()
        Unit
      }
      5 -> {
        (target as ImageLoaderBuilder).build()
        Unit
      }
      else -> with(target as DVIRActivity) {
        // Wraps the activity's resolved DVIR type in a list created by ListFactory.
        ListFactory.of(resolveDvirType())
      }
    }
  }
}
