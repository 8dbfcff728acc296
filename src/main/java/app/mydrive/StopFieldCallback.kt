/*
 * Adapts StopDetailFragment.handleActionClicked to a (String) -> Unit, passing each string
 * straight through.
 */
package app.mydrive

/**
 * Function reference to [StopDetailFragment.handleActionClicked].
 */
class StopFieldCallback(
    private val receiver: StopDetailFragment
) : Function1<String, Unit> {
    override fun invoke(
        p0: String
    ) {
        receiver.handleActionClicked(p0)
    }
}
