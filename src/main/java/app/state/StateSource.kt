package app.state

/** Something that holds a state value, read by [StateUpdate] builders. */
interface StateSource {
    val state: Any?
}
