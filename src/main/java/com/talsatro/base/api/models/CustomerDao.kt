/*
 * Storage contract for Customer records on top of BulkStore, offering one-shot suspend reads and
 * Flow-based listeners for one customer or all customers.
 */
package com.talsatro.base.api.models

import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

interface CustomerDao : BulkStore<Customer> {
    suspend fun getCustomer(): Customer?

    fun listenToCustomer(): Flow<Customer?>

    fun listenToCustomers(): Flow<List<Customer>>

    suspend fun getCustomers(): List<Customer>
}
