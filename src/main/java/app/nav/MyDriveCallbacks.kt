package app.nav

/** What My Drive hands back to the screens around it (DriveScreen takes it from its destination). */
interface MyDriveCallbacks
