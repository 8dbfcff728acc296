/*
 * Bound function reference that takes no arguments. Invoking it casts the receiver to
 * StopPresenter and calls onPrimaryAction. Any other receiver type throws ClassCastException.
 */
package app.ui.compose2

import app.ui.stops.StopPresenter
import kotlin.jvm.internal.FunctionReferenceImpl

public class StopPrimaryAction(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
  public override operator fun invoke() {
    (this.receiver as StopPresenter).onPrimaryAction()
  }
}
