/*
 * An unchecked exception that carries only a message.
 */
package app.map3

class MapStateException(message: String) : RuntimeException(message)
