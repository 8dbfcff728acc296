/*
 * Suspending callable that ignores its Unit event and runs onDone.
 */
package app.mydrive

class ActionInvokeCoroutine(
    private val onDone: () -> Unit,
) {

    suspend operator fun invoke(event: Unit) {
        onDone.invoke()
    }
}
