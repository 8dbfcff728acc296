/*
 * Adapts a plain Long callback to a suspend (Long) -> Unit function.
 */
package app.compose

internal class LongFunctionReference(private val onLocationUpdate: (Long) -> Unit) : suspend (Long) -> Unit {
    override suspend fun invoke(value: Long) {
        onLocationUpdate.invoke(value)
    }
}
