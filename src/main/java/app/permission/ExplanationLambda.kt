/*
 * A one-argument function whose kind selects either a non-null string check or a fixed U_2 result.
 */
package app.permission

import h0.U_2
import h0.o_2
import i0.m_2

class ExplanationLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as String?)!!
        else -> { p1 as o_2; U_2.c(m_2.d(700, 0, null, 6), 2) }
    }
}
