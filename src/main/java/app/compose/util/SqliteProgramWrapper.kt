/*
 * Forwards close() and each z3.c_2 bind call, index and value unchanged, to the wrapped
 * SQLiteProgram.
 */
package app.compose.util

import android.database.sqlite.SQLiteProgram

open class SqliteProgramWrapper(
    @JvmField val delegate: SQLiteProgram,
) : z3.c_2 {
    final override fun close(): Unit = delegate.close()

    /**
     * Indexes pass through untouched, so callers must use SQLiteProgram's 1-based parameter
     * positions.
     */
    final override fun h(
        index: Int,
        value: String,
    ): Unit = delegate.bindString(index, value)

    final override fun o(
        index: Int,
        value: Double,
    ): Unit = delegate.bindDouble(index, value)

    final override fun y(
        index: Int,
        value: Long,
    ): Unit = delegate.bindLong(index, value)

    final override fun G(
        index: Int,
        value: ByteArray,
    ): Unit = delegate.bindBlob(index, value)

    final override fun T0(index: Int): Unit = delegate.bindNull(index)
}
