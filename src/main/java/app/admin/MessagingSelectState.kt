/*
 * Screen state holding a loading flag and the drivers with messages, empty by default.
 */
package app.admin

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class MessagingSelectState (
    val loading: Boolean = false,
    val driversWithMessages: ImmutableList<MessagingDriverDisplay> = persistentListOf()
)
