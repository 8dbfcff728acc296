/*
 * A shared font-spec callback that ignores its argument and does nothing.
 */
package app.ui3

import app.text.FontSpec

object UnitLambda : Function1<FontSpec, Unit> {
    override operator fun invoke(it: FontSpec): Unit {}
}
