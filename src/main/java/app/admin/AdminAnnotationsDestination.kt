package app.admin

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import annotations.AnnotationsScreen

/**
 * The "admin_annotations" destination of the admin graph: the annotations map.
 */
fun NavGraphBuilder.adminAnnotationsDestination(drawerActions: AdminViewModel) {
    composable("admin_annotations") { AnnotationsScreen(drawerActions) }
}
