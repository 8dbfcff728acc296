/*
 * Passes any caller-given class to ClassJsonAdapter and adds no behaviour of its own.
 */
package app.api.adapters

import kotlin.reflect.KClass

class GenericAdapterC2(po: KClass<*>) : ClassJsonAdapter(po) {
}
