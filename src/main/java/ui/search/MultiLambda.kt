/*
 * One function object whose case index picks the behaviour: return Unit, return a fifth power,
 * return m0.a, build from a saved-state handle, set a flag, or unwrap an item.
 */
package ui.search

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.model.ItemWrapper
import h0.m0

class MultiLambda(private val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (caseIndex) {
        0 -> {}
        // For example, 2f gives 32f; the input must be a Float.
        2 -> (p1 as Float).let { it * it * it * it * it }
        3 -> m0.a
        1 -> i3.d_2.a_2((p1 as CreationExtras).createSavedStateHandle())
        4 -> { (p1 as f3.W_2).a = true }
        else -> (p1 as ItemWrapper).item
    }
}
