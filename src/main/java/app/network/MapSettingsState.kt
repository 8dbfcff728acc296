package app.network

/**
 * Health of the backend as the API status monitor sees it: OK, or failing with recent errors.
 */
enum class MapSettingsState {
    OK,
    WITH_ERRORS
}
