package app.navigation

import org.koin.core.component.KoinComponent

/**
 * Holds no members; an instance gives access to Koin's get and inject.
 */
class KoinAccess : KoinComponent
