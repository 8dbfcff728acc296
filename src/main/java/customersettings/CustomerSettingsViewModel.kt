/*
 * Builds the customer settings screen state from stored customer preferences and the logged-in
 * customer. init loads the customer when the user is logged in. buildMapPreferences then reads
 * each listed preference, falling back to its well-known default and then to false, and pairs it
 * with whether the customer has that service enabled. Until init has set the customer, every
 * service-enabled flag comes out false. Switching the override setting on makes onValueChanged
 * store defaults for listed preferences that have no stored value.
 */
package customersettings

import androidx.lifecycle.viewModelScope
import app.data.CustomerDataManager
import app.repo.CustomerPreferenceRepo
import app.repo.UserRepository
import app.repo.collectAll
import app.settings.BaseViewModel
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.EnabledCustomerPreference
import com.talsatro.base.api.models.preferences.WellKnownCustomerPreferences
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class CustomerSettingsViewModel(
    repo: CustomerPreferenceRepo
) : BaseViewModel<CustomerPreferenceRepo, CustomerPreferences>(repo) {

    private val flags: UserRepository by inject()
    private val prefs: CustomerDataManager by inject()

    /**
     * Set only by init and only when logged in; null makes buildMapPreferences report every
     * service as not enabled.
     */
    private var customer: Customer? = null

    /**
     * These are string resource ids, not keys. buildMapPreferences keys its map by these ids. The override
     * key is not in this list, so the loop below never saves it.
     */
    private val preferenceIds = listOf(
        R.string.droid_mangement_encryption_required_customer_pref_name,
        R.string.droid_mangement_screen_lock_required_customer_pref_name,
        R.string.droid_mangement_min_version_android_customer_pref_name,
        R.string.droid_mangement_autolock_required_customer_pref_name,
        R.string.droid_mangement_password_complexity_required_customer_pref_name,
        R.string.droid_mangement_unlock_attempts_required_customer_pref_name,
        R.string.droid_mangement_bluetooth_disabled_customer_pref_name,
        R.string.droid_mangement_wipe_undo_pin_customer_pref_name,
        R.string.droid_mangement_allow_camera_customer_pref_name,
        R.string.droid_mangement_allow_screen_capture_customer_pref_name
    )


    override suspend fun buildMapPreferences(): CustomerPreferences {
        val isLoggedIn = flags.isLoggedIn
        // Three-step fallback: a stored boolean wins, otherwise the well-known default, otherwise
        // false. For example, no stored value and a default of true gives true.
        val overrideCustomerSettings = preferences.preferencesMap[context.getString(R.string.droid_mangement_override_customer_settings_customer_pref_name)]?.typedValue?.booleanValue
            ?: (WellKnownCustomerPreferences.preferencesByKey[context.getString(R.string.droid_mangement_override_customer_settings_customer_pref_name)] as EnabledCustomerPreference?)?.defaultValue?.booleanValue
            ?: false
        // Collecting into a LinkedHashMap keeps entries in the order of preferenceIds.
        val preferences = preferenceIds.map {
            Pair(it, CustomerPreference(
                preferences.preferencesMap[context.getString(it)]?.typedValue?.booleanValue
                    ?: (WellKnownCustomerPreferences.preferencesByKey[context.getString(it)] as EnabledCustomerPreference?)?.defaultValue?.booleanValue
                    ?: false,
                customer?.customerHasServiceEnabled(context.getString(it)) ?: false
            ))
        }.toMap(LinkedHashMap())

        return CustomerPreferences(
            isLoggedIn = isLoggedIn,
            overrideCustomerSettings = overrideCustomerSettings,
            preferences = preferences
        )
    }

    override suspend fun init() {
        super.init()
        if (flags.isLoggedIn) {
            // The non-null assertion throws if the collected data is null.
            customer = customerRepo.collectAll().data!!
        }
    }

    override fun onValueChanged(value: Any, key: String) {
        super.onValueChanged(value, key)
        // Only a change to true triggers this; turning the override off stores nothing extra.
        if (key == context.getString(R.string.droid_mangement_override_customer_settings_customer_pref_name) && value == true) {
            // Store the default value of every preference that has no stored value yet
            viewModelScope.launch {
                preferenceIds.map {
                    context.getString(it)
                }.forEach {key ->
                    if (preferences.preferencesMap[key] == null) {
                        preferences.savePreference(key, (WellKnownCustomerPreferences.preferencesByKey[key] as EnabledCustomerPreference?)?.defaultValue?.booleanValue ?: false)
                    }
                }
            }
        }
    }
}
