package app.core

import Td.h_2
import Td.t_2

/**
 * A source of items whose size is counted from the source itself.
 */
interface SizedSource<T> {
    /**
     * The underlying source of items.
     */
    fun flow(): h_2<T>

    /**
     * Number of items in [flow].
     */
    val count: Int
        get() = t_2.B(flow())
}
