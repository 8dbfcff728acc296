@file:JvmName("AdminComposeKt")

package app.admin

import app.ui.compose2.AppTheme
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import org.koin.androidx.compose.koinViewModel

/**
 * Content of AdminActivity: the manager drawer around the admin navigation graph.
 */
@Composable
fun AdminCompose() {
    val viewModel = koinViewModel<AdminViewModel>()
    val navController = rememberNavController()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val menuState by viewModel.menuState.collectAsState()
    // The drawer reads the kit's colours, so the whole content stands inside the theme, as MainCompose's does.
    AppTheme(false) {
        Scaffold { paddingValues ->
            SettingsScaffoldContent2(viewModel, viewModel, navController, menuState, scope, drawerState, paddingValues)
        }
    }
}
