package com.talsatro.android.ui.login

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.login.LoginRoute
import timecard.NavigateActionLambda

/**
 * Content of LoginActivity: a navigation host that starts on the login form. The form's settings
 * button navigates through the same controller (NavigateActionLambda kind 2).
 */
@Composable
fun LoginScreen() {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "login") {
        composable("login") {
            LoginRoute(NavigateActionLambda(navController, 2))
        }
    }
}
