package app.dashboard.checklist

import state.AddressParts

// Model representing a row for zero state
data class ChecklistZeroState(
    val title: String,
    val description: String
) : AddressParts
