package app.maps2

// Coroutine started by popNavStack: puts the drivers page back on the navigation flow
suspend fun AllRoutesManager.PopNavStackContinuation() = driversFlow.emit(NavPage.DRIVERS)
