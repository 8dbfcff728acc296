/*
 * One function object whose kind picks among three unrelated actions, casting target and context
 * to the types that action needs. Kind 0 logs, resumes the map handler, refreshes the camera and
 * returns a MapLifecycleObserver. Kind 1 records an uninstall outcome on a map package. Any other
 * kind emits grid items for a document list.
 */
package app.maps

import S0.b_2
import V0.t_2
import Y2.j_2
import app.document.DocumentRowLambda
import app.document.DocumentScreenState
import app.document.DpadKeyHandler
import app.document.NullItemLambda
import app.offlinemaps.FeatureFlags
import app.offlinemaps.ui.PackageStatus
import app.repo.RepoResource
import com.talsatro.base.api.models.DriverDocument
import s0.N_2

class MapEffectLambda(
    val kind: Int,
    val target: Any?,
    val context: Any?,
) : (Any?) -> Any? {
    /**
     * Pairing a kind with the wrong captured objects fails with ClassCastException at the first
     * cast.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val scope = value as j_2
            val handler = target as MapHandler
            val mapScreen = context as MapScreen
            timber.log.Timber.i("onResume", *arrayOfNulls<Any>(0))
            handler.onResume()
            mapScreen.cameraController.refresh()
            MapLifecycleObserver(scope, mapScreen)
        }
        1 -> {
            val processingItem = value as FeatureFlags.ProcessingItem
            val result = target as RepoResource
            val owner = context as FeatureFlags
            // Success marks the package NOT_INSTALLED and failure marks it ERROR; copy keeps every
            // other field of mapPackage.
            if (result.isSuccess) {
                timber.log.Timber.d("Uninstalled map package successfully")
                owner.updatePackage(processingItem.mapPackage.copy(status = PackageStatus.NOT_INSTALLED))
            } else {
                timber.log.Timber.w("Error uninstalling map package")
                owner.updatePackage(processingItem.mapPackage.copy(status = PackageStatus.ERROR))
            }
            Unit
        }
        else -> {
            val gridScope = value as N_2
            val state = target as DocumentScreenState
            val documents: t_2<DriverDocument> = state.documents
            // The size is read once, before the key handler and the row content are built over the
            // same documents object. context must be a one-argument function for the cast to
            // succeed.
            val size = documents.size
            val keyProvider = DpadKeyHandler(0, NullItemLambda, documents)
            val itemContent = DocumentRowLambda(context as (Any?) -> Any?, documents)
            gridScope.a(size, keyProvider, b_2(699646206, true, itemContent))
            Unit
        }
    }
}
