/*
 * Turns each new rollout state into RolloutAssignmentData and swaps it into the controller's
 * repository under a lock. When the repository accepts the list, it submits a RolloutsTask with
 * the stored assignments to a background worker, then logs at debug level.
 */
package crashlytics

import android.util.Log
import metadata.RolloutAssignmentData
import metadata.RolloutsController
import rollouts.RolloutsState
import rollouts.RolloutsStateListener
import tasks.RolloutsTask

class RolloutStateUpdater(val controller: RolloutsController) : RolloutsStateListener {

    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val rolloutAssignments = rolloutsState.rolloutAssignments

        // Parameter values are cut to at most 256 characters
        val rolloutAssignmentList = rolloutAssignments.map { assignment ->
            RolloutAssignmentData(
                assignment.rolloutId,
                assignment.parameterKey,
                assignment.parameterValue.take(256),
                assignment.variantId,
                assignment.templateVersion
            )
        }

        // Update the in-memory active rollouts state
        synchronized(controller.repo) {
            // replaceAll reports whether the list was taken, and a task is submitted only when it
            // returns true.
            if (controller.repo.replaceAll(rolloutAssignmentList)) {
                // The list is read back while still holding the lock, so the task gets exactly
                // what the repository stored.
                val assignments = controller.repo.getAll()
                controller.workers.background.submit(RolloutsTask(5, controller, assignments))
            }
        }

        // The message is written only when the FirebaseCrashlytics tag is loggable at DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
