/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to plain Kotlin String values.
 */
package app.api.adapters

class StringAdapter : ClassJsonAdapter(String::class)
