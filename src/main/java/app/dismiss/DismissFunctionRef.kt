/*
 * Wraps a receiver's dismiss() call as a no-argument function value.
 */
package app.dismiss

import s4.c_2

class DismissFunctionRef(private val receiver: c_2) : () -> Unit {
    override fun invoke() = receiver.dismiss()
}
