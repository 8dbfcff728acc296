package app.managers

/**
 * My Drive's source of the driver's route day: the route manager, which follows the driver's route
 * id and publishes the route day with its stops on routeFlow.
 */
typealias MyDriveDataSource = StopUpdateHandler
