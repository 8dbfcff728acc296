/*
 * Suspend wrapper that ignores its Unit argument and runs the stored action on each call.
 */
package app.mydrive

class MyDriveComposeTenCoroutine(
    private val action: () -> Unit,
): suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        action.invoke()
    }
}
