/*
 * Singleton holding one shared B1_2 built from a lambda that returns null.
 */
package app.tree

import K0.B1_2

object TreeCache {

    val lazyNull = B1_2<Any?> { null }
}
