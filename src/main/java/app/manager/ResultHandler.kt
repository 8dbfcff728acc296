/*
 * Callback for a possibly null Intent result, tagged with the request code it answers.
 */
package app.manager

import android.content.Intent

interface ResultHandler {
    fun handleResult(data: Intent?, requestCode: Int)
}
