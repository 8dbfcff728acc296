package app.ui2

import java.util.concurrent.CancellationException

/** Ends the scope of [runCatchingSuspend] once its block has finished; not an error. */
class DragFinishedSignal : CancellationException()
