package app.mainviewmodel

import kotlinx.coroutines.flow.first

class PreferenceInitCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // Waits until the stored customer preferences are loaded
        viewModel.customerPreferences.value
            .loadedState
            .first { it }

        // Runs once after the first true; later preference changes do not refresh the menu.
        viewModel.refreshMenu()
    }
}
