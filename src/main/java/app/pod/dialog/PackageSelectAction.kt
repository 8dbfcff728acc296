/*
 * Binds onSelect to one PackageDisplay as a no-argument function that calls onSelect with it.
 */
package app.pod.dialog

import app.ui.compose2.PackageDisplay

class PackageSelectAction(
    val onSelect: (PackageDisplay) -> Unit, 
    val packageDisplay: PackageDisplay
) : () -> Unit {
    override fun invoke() {
        onSelect(packageDisplay)
    }
}
