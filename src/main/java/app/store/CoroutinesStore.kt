package app.store

/**
 * Base of the preference stores whose writes run in coroutines (PreferencesDataStore); its
 * subclasses keep their own jobs.
 */
abstract class CoroutinesStore
