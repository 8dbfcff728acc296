/*
 * A one-argument function object whose integer kind picks one of four handlers. The constructor
 * supplies target and arg, and the call supplies the runtime argument; each handler casts all
 * three to the types its kind expects, so a mismatch throws ClassCastException. Kind 0 turns an
 * install result into a package status and clears the install notification. Kind 1 fills a lazy
 * list with a header and the documents. Kind 2 starts a keep-screen-on coroutine and returns its
 * disposable, and any other kind sets up the pause-on-stop effect.
 */
package app.offlinemaps

import app.document.DocumentItemContent
import app.document.DocumentScreenState
import app.document.IndexedLambda
import app.document.ListItemLambdas
import app.document.NoOpLambda
import app.logging.Logger2 as Logger
import androidx.media3.common.Player
import app.repo.RepoResource
import app.ui.compose2.KeepScreenOnContinuation
import app.ui.compose2.KeepScreenOnDisposable
import app.ui.compose2.LifecycleDisposable
import app.ui.compose2.PauseOnStopObserver
import app.offlinemaps.ui.PackageStatus
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import android.app.Activity
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.talsatro.base.api.NavApiError
import com.talsatro.base.api.models.DriverDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ComposeCallback (private val kind:Int, private val target:Any?, private val arg:Any?):(Any?)->Any? {
    override operator fun invoke(arg:Any?) : Any?{
        return dispatch(arg, this.kind, this.target, this.arg)
    }

     /**
      * arg is the runtime argument, while target and extra come from the constructor; any kind
      * outside 0 to 2 (for example 7) falls through to the pause-on-stop handler.
      */
     private  fun dispatch(arg:Any?, kind:Int, target:Any?, extra:Any?) : Any? {
        return when(kind){
            0-> onInstallResult( arg as FeatureFlags.ProcessingItem,target as RepoResource<String?>, extra as FeatureFlags)
            1-> documentList(arg as LazyListScope, target as DocumentScreenState, extra as ((DriverDocument)->kotlin.Unit))
            2-> keepScreenOnEffect( target as CoroutineScope, extra as Activity,arg as DisposableEffectScope)
            else-> pauseOnStopEffect(target as LifecycleOwner, extra as Player?,arg as DisposableEffectScope)
        }
    }


    /**
     * Success maps to INSTALLED; a failure whose NavApiError reason is CancelledException maps to
     * NOT_INSTALLED; any other failure maps to ERROR. A failed result must carry a NavApiError,
     * since the cast throws on any other error type.
     */
    private fun onInstallResult(item:FeatureFlags.ProcessingItem,result:RepoResource<String?>, repo:FeatureFlags):Any?{
        val pkg = item.pkg
        if (result.isSuccess) {

            Logger.info("Installed map package successfully")
            repo.updatePackage(pkg.copy(status = PackageStatus.INSTALLED))
        } else {
            when   {(result.error as NavApiError).reason is FeatureFlags.CancelledException-> {
                Logger.info("Operation cancelled by the user")
                repo.analytics().logEvent("offline_maps_install_package_cancelled")
                repo.updatePackage(pkg.copy(status = PackageStatus.NOT_INSTALLED))

            } else-> {
                Logger.error("Error installing map package")
                repo.analytics().logEvent("offline_maps_install_package_failure")
                repo.updatePackage( pkg.copy(status = PackageStatus.ERROR))

            }}}

        // The notification with id 10007 is cancelled after the status update on all three
        // outcomes; if notificationManager is null, nothing is cancelled.
        val notificationMgr = repo.notificationHelper.value.notifications.notificationManager

        notificationMgr?.cancel(10007)
        return  kotlin.Unit
    }


    /**
     * A single header item comes before the documents, and with key set to null the rows are
     * identified by their position in the list.
     */
    private fun documentList(scope:LazyListScope, state:DocumentScreenState, onDocumentClick:((DriverDocument)->kotlin.Unit)):Any?{
        scope.item(
            content = ListItemLambdas.composableItem,
        )

        val documents = state.documents
        val size = documents.size
         // contentType and itemContent are both given the documents list, so each row is resolved
         // by its index into that same list.
         scope.items(
            count = size,
            key = null,
            contentType = IndexedLambda(0, NoOpLambda.INSTANCE, documents),
            itemContent = composableLambdaInstance(-632812321, true,
                DocumentItemContent(onDocumentClick, documents)
            )
        )
        return  kotlin.Unit
    }


    /**
     * Launches KeepScreenOnContinuation in the caller's scope and returns a KeepScreenOnDisposable
     * holding the job and the activity, which serves as the effect's dispose result.
     */
    private fun keepScreenOnEffect(scope:CoroutineScope, activity:Activity,effectScope:DisposableEffectScope) :Any{
        val job =  scope.launch(
             block = KeepScreenOnContinuation(activity, null)
        )

        return KeepScreenOnDisposable( job,activity)
    }


    /**
     * Delegates to PauseOnStopEffect for this owner and player; player may be null.
     */
    private fun pauseOnStopEffect(owner:LifecycleOwner, player:Player?,effectScope:DisposableEffectScope):Any?{
        return PauseOnStopEffect(owner, player).invoke(effectScope)
    }
}
