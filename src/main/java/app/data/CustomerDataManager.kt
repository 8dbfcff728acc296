/*
 * Loads the current customer and attaches their stored preferences. When the config holder runs,
 * it refreshes the customer repo, then combines the customer flow with a listener on the
 * preference table. Each customer success replaces value and marks the manager loaded. Each
 * preference success rebuilds the preferences of the current value from a fresh read. Both repos
 * come from Koin, lazily, on first use.
 */
package app.data

import app.manager.ConfigHolder
import app.repo.CustomerPreferenceRepo
import app.repo.CustomerRepo
import app.repo.ListenToDbFlow
import app.repo.RepoResource
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.preferences.CustomerPreference
import com.talsatro.base.api.models.preferences.CustomerPreferences
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinScopeComponent

class CustomerDataManager : DataManager<Customer>() {

    /**
     * Resolved once, under a lock, from the component scope if there is one, else from global
     * Koin.
     */
    private val customerStore =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            if (this@CustomerDataManager is KoinScopeComponent) {
                (this@CustomerDataManager as KoinScopeComponent).scope.get<CustomerRepo>()
            } else {
                this@CustomerDataManager.getKoin().get<CustomerRepo>()
            }
        }
    private val preferenceStore =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            if (this@CustomerDataManager is KoinScopeComponent) {
                (this@CustomerDataManager as KoinScopeComponent).scope.get<CustomerPreferenceRepo>()
            } else {
                this@CustomerDataManager.getKoin().get<CustomerPreferenceRepo>()
            }
        }


    override val holder: ConfigHolder = ConfigHolder {
        customerStore.value.refresh()

        val customerFlow = customerStore.value.buildDefaultFlow(false)

        val preferencesFlow = preferenceStore.value.preferenceDao.listenToAll()
        val preferenceResults = ListenToDbFlow(
            preferencesFlow
        )
        // combine reruns this block whenever either source emits, pairing it with the latest item
        // of the other, so a customer reload or a preference change both land here.
        combine(customerFlow, preferenceResults) { customerResult: RepoResource<Customer>, othe: RepoResource<List<CustomerPreference>> ->

            if (customerResult.isSuccess) {
                // Asserted non-null: a success that carries null data throws here and ends the
                // collection.
                value = customerResult.data!!
                loadingState.value = true
            }
            if (othe.isSuccess) {
                // Skipped while no customer is loaded; a later customer emission reruns the block
                // with the same preference result.
                value?.apply {
                    // Reads the first item of a new listener instead of othe's data; that data is
                    // also asserted non-null.
                    val result = ListenToDbFlow(preferenceStore.value.preferenceDao.listenToAll())
                        .first()
                    preferences = CustomerPreferences(this, result.data!!)
                }
            }


        }.collect()


    }
    /**
     * Waits on the loading flag before reading the customer.
     */
    suspend fun isPodEnabled(): Boolean {
        return safeGet().isPODEnabled()
    }

}
