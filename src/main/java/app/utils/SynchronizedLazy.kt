/*
 * Provides a Lazy that caches the first successful initializer result and shares it across threads
 * using double-checked locking.
 */
package app.utils

import java.io.Serializable

/**
 * A sentinel for "no value yet", so null can still be stored as a real result.
 */
object UNINITIALIZED_VALUE

class SynchronizedLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    private val initializer: () -> T = initializer

    /**
     * Volatile, so a value written inside the lock is seen by the unlocked fast-path read.
     */
    @Volatile private var _value: Any? = UNINITIALIZED_VALUE

    /**
     * The [Any] object used as synchronized lock when calculating the lazy value; this [SynchronizedLazy] itself.
     */
    private var lock = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Read again under the lock, because another thread may have finished initializing
                // while this one waited.
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If this throws, _value keeps the sentinel and the next access runs the
                    // initializer again.
                    val value = initializer()
                    _value = value
                    value
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
