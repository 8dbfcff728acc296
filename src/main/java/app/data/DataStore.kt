package app.data

/**
 * Something that hands out its current data.
 */
interface DataStore {
    fun fetch(): Any?
}
