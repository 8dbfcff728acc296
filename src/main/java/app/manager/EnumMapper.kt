package app.manager

/**
 * The result is an enum of type T.
 */
interface EnumMapper<T : Enum<T>> {
    /**
     * Resolves the enum value.
     */
    suspend fun toEnum(): T
}
