package app.drawer

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.mainviewmodel.MainViewModel

class OnStartIntentAction(private val activity: ComponentActivity?, private val navController: NavHostController, private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        // Uses the same handleIntent as new-intent delivery; nothing happens when the activity or
        // its intent is null.
        activity?.intent?.let { handleIntent(it, navController, viewModel) }
    }
}
