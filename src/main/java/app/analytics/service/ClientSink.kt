package app.analytics.service

/**
 * Supplies a value on demand (the merged supplier classes implement it).
 */
interface ClientSink {
    fun provideItems(): Any?
}
