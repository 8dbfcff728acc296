/*
 * Keeps one cached wrapper per class, built from the create function. It also looks up string
 * resources by name in the Resources and package that have been set on it.
 */
package app.support3

import android.content.res.Resources
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import re.v0_2

class ResourceStrings(private val create: ((KClass<*>) -> ne.b_2)?) : v0_2 {
    internal var source: Resources? = null
    internal var packageName: String? = null
    private val cache = ConcurrentHashMap<Class<*>, re.k_2<*>>()

    constructor() : this(null)

    /**
     * On a miss, two racing threads may both build a wrapper, but putIfAbsent keeps the first one
     * stored and both read from it. Create must be non-null whenever a miss happens.
     */
    override fun a(d: KClass<*>): ne.b_2 {
        val java = d.java
        var k = cache[java]
        if (k == null) {
            val newK = re.k_2(create!!(d))
            val oldK = cache.putIfAbsent(java, newK)
            if (oldK != null) {
                k = oldK
            } else {
                k = newK
            }
        }
        return k.a
    }

    /**
     * Source must be set before this call. An unknown name resolves to id 0 and returns null.
     */
    fun getStringByName(name: String): String? {
        val resources = source!!
        val id = resources.getIdentifier(name, "string", packageName)
        return if (id != 0) resources.getString(id) else null
    }
}
