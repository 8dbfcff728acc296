package app.api

/**
 * A login whose session startup (driver, customer or preference load) failed after the credentials
 * were accepted.
 */
class FailedStartupError : ApiError(IllegalStateException("Startup failed"))
