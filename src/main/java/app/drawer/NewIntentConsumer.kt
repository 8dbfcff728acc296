/*
 * Adapts handleIntent to the Consumer interface, so each new intent delivered to the listener is
 * routed with the stored nav controller and view model.
 */
package app.drawer

import android.content.Intent
import androidx.core.util.Consumer
import androidx.navigation.NavHostController
import app.mainviewmodel.MainViewModel

class NewIntentConsumer(private val navController: NavHostController, private val viewModel: MainViewModel) : Consumer<Intent> {
    override fun accept(intent: Intent) {
        handleIntent(intent, navController, viewModel)
    }
}
