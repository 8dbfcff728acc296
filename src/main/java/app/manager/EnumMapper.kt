package app.manager

/**
 * The result is an untyped enum; callers must check the concrete type.
 */
interface EnumMapper {
    /**
     * Resolves the enum value.
     */
    suspend fun toEnum(): Enum<*>
}
