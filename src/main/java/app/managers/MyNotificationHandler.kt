/*
 * Acts on a notification result according to its id. Id 1 dismisses notification 10003 and sets
 * the shift manager's dark mode on. Id 2 starts a stop-window snooze and dismisses the
 * notification named in the intent. Ids of 11,000 or more open the messages screen if the current
 * required task allows it. Other ids do nothing. Work runs in IO coroutines from CoroutineConfig,
 * and toasts go through doOnMain.
 */
package app.managers

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.api2.doOnMain
import app.manager.WorkedShiftManager
import app.manager.ResultHandler
import app.notifications2.NotificationDispatcher
import com.talsatro.android.MainActivity
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.flow.first

class MyNotificationHandler(
    private val context: Context,
    private val config: CoroutineConfig,
    private val messageManager: WorkedShiftManager,
    private val notificationHolder: NotificationDispatcher,
    private val routeState: RequiredTaskManager,
    private val stopHandler: StopWindowManager
) : ResultHandler {
    override fun handleResult(data: Intent?, notId: Int) {

        val notifier = notificationHolder.helper

        if(notId == 1){
            notifier.notificationManager?.cancel(10003)
            config.applicationLaunchOnIO {
                messageManager.setDarkMode(true)
                doOnMain {
                    Toast.makeText(context, "Shift time started", Toast.LENGTH_SHORT).show()
                }

            }
        }else if(notId == 2){
            // Bundle.getLong returns 0 for a missing key, so time is null only when data or its
            // extras are null; the same holds for getInt below.
            val time = data?.extras?.getLong("STOP_ID_EXTRA")
            if(time != null){
                stopHandler.configLazy.value.applicationLaunchOnIO {
                    SnoozeWindowCoroutine(stopHandler, time)()

                }
            }
            val ntfId = data?.extras?.getInt("NTF_ID_EXTRA")
            if(ntfId != null){
                notifier.notificationManager?.cancel(ntfId)
            }
        }else if(notId >= 11_000){
            config.applicationLaunchOnIO {
                // Only the first value taken from taskFlow is checked, so the decision uses the
                // task state at this moment and is not re-evaluated later.
                val state = routeState.taskFlow.first()
                // only these required-action states allow opening the messages
                if(state.ordinal == 1
                    || state.ordinal == 4
                    || state.ordinal == 11
                ){
                    //start message activity

                    val latest = Intent(context, MainActivity::class.java)
                    // The context need not be an Activity, and starting an activity from such a
                    // context requires FLAG_ACTIVITY_NEW_TASK.
                    latest.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    latest.putExtra("go_to_messages_extra", true)
                    context.startActivity(latest)

                }else{
                    doOnMain {
                        Toast.makeText(context, "Please finish the current task before reading messages", Toast.LENGTH_SHORT).show()
                    }


                }

            }

        }
    }
}
