/*
 * Keeps one value in data whose kind follows variant: a list for 0, a level threshold for 5, a map
 * cache for 6, null for 4, and a shared flow for any variant the int constructor does not list.
 * Each method casts data to the kind it needs, so it works only on an instance built with the
 * matching variant, and the cast throws otherwise.
 */
package app.logging.core

import Yb.L_2
import app.support3.p_2
import i0.u0_2
import java.util.Arrays
import java.util.HashMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.LogLevel
import values.ValueEntry

abstract class AbstractLogger : ItemsProvider {

    val variant: Int

    var data: Any? = null

    constructor(variant: Int) {
        this.variant = variant
        // The variant decides which kind of value [data] holds.
        when (variant) {
            3 -> data = C0.g_2.v(false)
            4 -> {}
            6 -> data = HashMap<Any?, Any?>()
            else -> data = MutableSharedFlow<Any?>(0, 1, BufferOverflow.DROP_OLDEST)
        }
    }

    constructor(value: List<*>) {
        variant = 0
        data = value
    }

    constructor(level: LogLevel) {
        variant = 5
        data = level
    }

    constructor(clazz: Jc.d_2<*>) {
        variant = 1
        val builder = p_2()
        val listType = L_2.d(List::class.java, B1.f_2.l(clazz))
        data = builder.a().b(listType, ac.c_2.a, null)
    }

    fun debug(message: String) {
        log(LogLevel.DEBUG, message)
    }

    override fun getItems(): List<*> {
        return data as List<*>
    }

    fun isLoggable(level: LogLevel): Boolean {
        // A message passes when its level is at or above the stored threshold in LogLevel's
        // ordering.
        return data as LogLevel <= level
    }

    fun log(level: LogLevel, message: String) {
        if (isLoggable(level)) {
            write(level, message)
        }
    }

    fun create(key: Any?): Any? {
        val map = data as HashMap<Any?, Any?>
        // Check and insert happen under the map's lock, so for a missing key createItem runs once
        // and later calls return the stored value, null included.
        synchronized(map) {
            if (!map.containsKey(key)) {
                val created = createItem(key)
                map.put(key, created)
                return created
            }
            return map.get(key)
        }
    }

    override fun toString(): String {
        when (variant) {
            0 -> {
                val builder = StringBuilder()
                val values = data as List<*>
                // An empty list gives an empty string; [1, 2] gives values=[1, 2].
                if (values.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    fun send(item: Any?) {
        (data as MutableSharedFlow<Any?>).tryEmit(item)
    }

    override fun isEmpty(): Boolean {
        // Also true for a one-element list whose ValueEntry is itself empty; a lone element of
        // another type makes the cast throw.
        return (data as List<*>).isEmpty() ||
                ((data as List<*>).size == 1 &&
                        ((data as List<*>)[0] as ValueEntry).isEmpty())
    }

    abstract fun createItem(key: Any?): Any?

    abstract fun write(level: LogLevel, message: String)

    abstract fun reset(): Any?

    abstract fun flush(): Any?

    abstract fun handle(t: u0_2)

    abstract fun dispatch(item: Any?)

    abstract fun snapshot()
}
