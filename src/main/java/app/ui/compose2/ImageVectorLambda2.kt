/*
 * Forwards its stored label, icon, tint and flags to IconLabel, along with the composer passed to
 * invoke.
 */
package app.ui.compose2

class ImageVectorLambda2(
    val label: String?,
    val contentDescription: String?,
    val showLabel: Boolean,
    val imageVector: j1.d_2,
    val tint: Long,
    val changed: Int,
    val default: Int,
) : Cc.p_2 {
    override fun invoke(
        composer: Any?,
        changedArg: Any?,
    ): Any? {
        // Bit 0 of changed is set first, so 4 becomes 5.
        val flags = Id.H_2.t(changed or 1)
        IconLabel(label, contentDescription, showLabel, imageVector, tint, composer as K0.k_2, flags, default)
        return oc.E_2.a
    }
}
