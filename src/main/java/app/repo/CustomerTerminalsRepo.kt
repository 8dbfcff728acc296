/*
 * Supplies the customer terminal list to the DatabaseRepo machinery. It reads and writes the list
 * through an injected TerminalDao, fetches it from the API, and exposes the DAO's live query as
 * RepoResource values through TerminalsFlow.
 */
package app.repo

import app.api.ApiResponse
import app.api2.apiCall
import com.talsatro.base.api.models.Terminal
import com.talsatro.base.api.models.TerminalDao
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class CustomerTerminalsRepo : DatabaseRepo<List<Terminal>>() {

    private val terminalDao: TerminalDao by inject()

    override suspend fun loadLocal(): List<Terminal>? {
        return terminalDao.getTerminals()
    }

    override suspend fun performApiCall(): ApiResponse<List<Terminal>> {
        val apiRes = apiCall { api.getCustomerTerminals() }
        // Keeps only the results list of the response body; a missing body gives null data, and
        // the success flag and error pass through unchanged.
        return ApiResponse(apiRes.data?.results, apiRes.isSuccessful, apiRes.error)
    }

    override suspend fun persist(data: List<Terminal>) {
        terminalDao.insert(data)
    }

    override fun dbFlow(): Flow<RepoResource<List<Terminal>>> {
        return TerminalsFlow(terminalDao.listenToTerminals())
    }
}
