/*
 * States of stop selection, starting from the Idle object.
 */
package app.managers

internal sealed class StopSelectionHandler {

    object Idle : StopSelectionHandler()
}
