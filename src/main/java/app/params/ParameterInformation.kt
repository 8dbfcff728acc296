/*
 * Immutable record of one parameter: its name, its value and several boolean flags.
 */
package app.params

data class ParameterInformation(
    val name: String,
    val value: Any?,
    val fromDefault: Boolean,
    val static: Boolean,
    val compared: Boolean,
    val inlineClass: String?,
    val stable: Boolean
)
