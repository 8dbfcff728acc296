package app.nav

/** What My Drive hands back to the screens around it (DriveScreen takes it from its destination). */
fun interface MyDriveCallbacks {
    /** Opens another of the driver's screens. */
    fun navigate(route: String)
}
