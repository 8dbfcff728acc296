/*
 * Callback run for each back-stack entry in turn: it flags that it ran, then passes the controller
 * the entry plus the entries handed over since the previous call, moving a shared cursor forward
 * so the slices never overlap.
 */
package app.nav

import android.os.Bundle
import f3.NavBackStackEntry
import kotlin.jvm.internal.Ref

class BackStackPopHandler(
    @JvmField val invoked: Ref.BooleanRef,
    @JvmField val entries: ArrayList<NavBackStackEntry>,
    @JvmField val nextIndex: Ref.IntRef,
    @JvmField val controller: BackStackController,
    @JvmField val args: Bundle?,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val entry = o as NavBackStackEntry
        invoked.element = true
        val entries = this.entries
        val index = entries.indexOf(entry)
        val slice: List<NavBackStackEntry>
        if (index != -1) {
            // Hand over the entries between the previous position and this one
            val indexRef = nextIndex
            val start = indexRef.element
            // With the cursor at 2 and the entry at index 4, subList(2, 5) passes entries 2 to 4
            // and the cursor becomes 5.
            val end = index + 1
            slice = entries.subList(start, end)
            indexRef.element = end
        } else {
            slice = emptyList()
        }
        val destination = entry.s
        controller.addEntry(destination, args, entry, slice)
        return Unit
    }
}
