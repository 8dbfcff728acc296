/*
 * Asks the view model to reload its items with toTop set to true.
 */
package app.manifest

internal class FilterRefreshCoroutine(private val viewModel: ManifestViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshItems(toTop = true)
    }
}
