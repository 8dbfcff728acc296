package app.dashboard.checklist

import model.ListItem

// Model representing a row for zero state
data class ChecklistZeroState(
    val title: String,
    val description: String
) : ListItem
