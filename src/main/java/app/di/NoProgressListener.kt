package app.di

/** A listener that ignores both values: MapHost's default progress listener (DefinitionSwitchJ kind 6). */
object NoProgressListener : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any = Unit
}
