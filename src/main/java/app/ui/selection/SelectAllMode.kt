package app.ui.selection

/**
 * The select-all mode a stop list is shown in (DisplayFlowContent, DisplayableList); the lists
 * hand it on and read none of it.
 */
interface SelectAllMode
