/*
 * Logs a failed map scene load; a null error or a null message is logged as the text null.
 */
package app.map3

import app.logging.Logger2

class SceneErrorLogger : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        Logger2.error("Error loading map scene: ".plus(error?.message))
    }

    companion object {
        val instance = SceneErrorLogger()
    }
}
