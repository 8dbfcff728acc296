/*
 * A training entry for the list; isCompleted returns its completed flag.
 */
package app.dashboard.checklist

import state.AddressParts

data class TrainingItem(
    val id: Long,
    val title: String,
    val moduleTitle: String,
    val completed: Boolean
) : AddressParts, Completable {
    override fun isCompleted() = completed
}
