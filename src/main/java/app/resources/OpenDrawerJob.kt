/*
 * Emits true on drawerDelegate; DrawerViewModel.openDrawer calls it.
 */
package app.resources

suspend fun openDrawer(viewModel: DrawerViewModel) {
    viewModel.drawerDelegate.emit(true)
}
