/*
 * Holds the context and looks up the system AlarmManager, which may be null.
 */
package app.managers

import android.app.AlarmManager
import android.content.Context

class AlarmScheduler(private val context: Context) {

    private val alarmManager: AlarmManager? = context.getSystemService(AlarmManager::class.java)
}
