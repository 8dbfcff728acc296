package app.map3

/** The HERE map scene could not be loaded. */
class MapSceneLoadException(message: String) : Exception(message)
