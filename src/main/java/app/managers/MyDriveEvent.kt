package app.managers

/** A one-off event that MyDriveManager passes to the My Drive screen. */
sealed interface MyDriveEvent
