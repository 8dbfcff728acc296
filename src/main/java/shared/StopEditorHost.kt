package shared

/** A screen that shows the stop editor inside its own layout (a side panel) instead of as a route of its own. */
interface StopEditorHost
