package app.messages

import androidx.navigation.NavController
import app.maps.ValueLambda

/** Opens the messages screen of the main navigation graph, keeping one copy on the back stack. */
fun navigateToMessages(navController: NavController) {
    navController.navigate("messages") { ValueLambda(2)(this) }
}
