package app.ui2

// A decompiled copy of Firebase measurement internals (a flag Supplier), moved here from
// AppHelpers.kt: the served play-services-measurement holds the real class, so this file stays on
// build/left-out.txt.
class MeasurementFlagSupplier(@JvmField val flag: Int) : T6.H_2 {

    override fun u(): Any? {
        when (flag) {
            4 -> return (com.google.android.gms.internal.measurement.B5_2.s.f.f as com.google.android.gms.internal.measurement.C5_2).u()
            5 -> return com.google.android.gms.internal.measurement.u5_2.s.get().z()
            else -> return com.google.android.gms.internal.measurement.u5_2.s.get().y().toInt()
        }
    }

    companion object {
        @JvmField
        val BOOLEAN_FLAG = MeasurementFlagSupplier(4)

        @JvmField
        val VALUE_FLAG = MeasurementFlagSupplier(5)

        @JvmField
        val INT_VALUE_FLAG = MeasurementFlagSupplier(6)
    }
}
