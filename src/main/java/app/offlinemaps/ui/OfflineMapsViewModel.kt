/*
 * Holds the offline map list for the screen and forwards its download, delete and cancel actions
 * to mapsManager. On creation it starts one coroutine that may refresh the package store, then
 * collects mapsManager.packages into _uiState, which the screen reads through uiState. Install
 * checks for Wi-Fi first and otherwise posts a confirmation dialog through progressState.
 * Uninstall and cancel log an event and delegate straight away.
 */
package app.offlinemaps.ui

import androidx.lifecycle.viewModelScope
import app.offlinemaps.FeatureFlags
import app.result.Result
import app.ui.compose2.ButtonType
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import com.talsatro.android.R
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import timber.log.Timber

public class OfflineMapsViewModel : BaseViewModel() {
  private final val mapsManager: FeatureFlags by inject()

  /**
   * Starts as Loading, so the screen shows a spinner until the first non-empty success or any
   * error arrives.
   */
  private final val _uiState: MutableStateFlow<Result<List<OfflineMapPackage>>> = MutableStateFlow(Result.Loading)

  val uiState: StateFlow<Result<List<OfflineMapPackage>>>
    get() = this._uiState

  init {
    viewModelScope.launch {
      val queue = mapsManager.installQueue
      Timber.i("Queue: " + queue.size)
      // A refresh runs only when nothing is queued for install. With a non-empty queue, the list
      // comes straight from mapsManager.packages.
      if (queue.isEmpty()) {
        mapsManager.packageStore().refresh()
      }
      mapsManager.packages.collect { resource ->
        if (resource.isSuccess) {
          // A success with null data throws here and ends the collecting coroutine, so no later
          // updates reach _uiState.
          val data = resource.data!!
          // An empty successful result keeps the previous state
          if (data.isNotEmpty()) {
            _uiState.value = Result.Success(data)
          }
        } else {
          // An error without an exception is still reported, as a plain IllegalStateException.
          _uiState.value = Result.Error(resource.error?.exception ?: IllegalStateException())
        }
      }
    }
  }

  public final fun install(offlineMap: OfflineMapPackage): Unit {
    viewModelScope.launch {
      // The Wi-Fi check runs inside the coroutine, so install returns at once and the result is
      // handled asynchronously.
      if(mapsManager.isWifiConnected()) {
         mapsManager.install(offlineMap)
      }
      else {
         messageBus.logEvent("offline_maps_warning_not_on_wifi")
         // The OK button is given no action. Only proceed anyway installs the package without
         // Wi-Fi.
         progressState.value = DialogBuilder(titleRes = R.string.ml_warning_not_on_wifi, messageRes = R.string.ml_warning_no_wifi_description, buttons = listOf(DialogButtonBuilder(R.string.ok, ButtonType.NEUTRAL), DialogButtonBuilder(R.string.proceed_anyway, ButtonType.POSITIVE) { mapsManager.install(offlineMap) }))
      }
    }
  }

  /** Queues the package for removal from the device. */
  public final fun uninstall(offlineMap: OfflineMapPackage): Unit {
    messageBus.logEvent("offline_maps_uninstall")
    mapsManager.uninstall(offlineMap)
  }

  /** Stops the package's running download, or takes it off the install queue. */
  public final fun cancel(offlineMap: OfflineMapPackage): Unit {
    messageBus.logEvent("offline_maps_cancel")
    mapsManager.cancel(offlineMap)
  }
}
