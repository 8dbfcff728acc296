/*
 * Distinct singleton from ConstantFalseSupplier whose invoke also always returns false.
 */
package app.geometry

object ConstantFalseSupplierAlt : () -> Boolean {
    override fun invoke(): Boolean = false
}
