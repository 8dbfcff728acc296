/*
 * Describes app processes for crash reports. getSameUidProcesses asks ActivityManager for running
 * processes that share the app's uid and turns each into ProcessDetails. getCurrentProcess picks
 * the entry with this process's pid. If there is none, it builds one through buildProcessInfo from
 * the platform's process name.
 */
package crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.CrashReport.Session.Event.Application.ProcessDetails
import report.ProcessInfo

object ProcessInfoProvider {

    /**
     * importance defaults to 0 and isDefaultProcess to false; getCurrentProcess relies on these
     * defaults for its fallback entry.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessDetails = ProcessInfo.Builder()
        .setProcessName(processName)
        .setPid(pid)
        .setImportance(importance)
        .setDefaultProcess(isDefaultProcess)
        .build()

    // Finds the current process using matching pid
    // If there is none, builds the details from the current process name
    fun getCurrentProcess(context: Context): ProcessDetails = getSameUidProcesses(context).firstOrNull { processInfo ->
        processInfo.pid == Process.myPid()
    } ?: buildProcessInfo(
        processName = when {
            // Process.myProcessName is used only above API 33. API 28 to 33 use
            // Application.getProcessName, where null becomes an empty string. Older versions get
            // an empty name.
            Build.VERSION.SDK_INT > 33 -> Process.myProcessName()
            Build.VERSION.SDK_INT >= 28 -> Application.getProcessName().orEmpty()
            else -> ""
        },
        pid = Process.myPid()
    )

    fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
        val currentUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        // If the service is missing or not an ActivityManager, the safe cast gives null, and the
        // result is an empty list.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A null process list and null entries are dropped.
        val runningAppProcesses = activityManager?.runningAppProcesses.orEmpty().filterNotNull().asSequence()
        // Only processes with the app's uid are kept. A process with a null name throws
        // NullPointerException. A process counts as default when its name equals
        // applicationInfo.processName.
        return runningAppProcesses
            .filter { processInfo -> processInfo.uid == currentUid }
            .map { processInfo ->
                ProcessInfo.Builder()
                    .setProcessName(processInfo.processName ?: throw NullPointerException("Null processName"))
                    .setPid(processInfo.pid)
                    .setImportance(processInfo.importance)
                    .setDefaultProcess(processInfo.processName == defaultProcessName)
                    .build()
            }
            .toList()
            .let { ArrayList(it) }
    }
}
