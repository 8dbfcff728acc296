package app.state

/** A pending change of [state]: [setter] applies [value] to it. */
class StateUpdate(val state: Any?, val setter: (Any?, Any?) -> Unit, val value: Any?)
