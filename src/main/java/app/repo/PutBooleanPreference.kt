package app.repo

import com.talsatro.base.api.models.preferences.CustomerPreference

/**
 * Set a boolean value on a preference.
 */
class PutBooleanPreference(
    private val repo: CustomerPreferenceRepo,
    private val preference: CustomerPreference
) {
    /**
     * Writes the preference through the local DAO; no API call is made.
     */
    suspend operator fun invoke()  {
        repo.preferenceDao.insert(preference)
    }
}
