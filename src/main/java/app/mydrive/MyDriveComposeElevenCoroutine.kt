/*
 * Suspend wrapper that ignores its Unit argument and runs the stored action.
 */
package app.mydrive

class MyDriveComposeElevenCoroutine(
    private val action: () -> Unit,
): suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        action.invoke()
    }
}
