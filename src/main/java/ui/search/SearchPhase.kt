/*
 * Three state-free phases a search can be in: starting, active, closed.
 */
package ui.search

sealed class SearchPhase {
    class StartingPhase(): SearchPhase()
    class ActivePhase(): SearchPhase()
    class ClosedPhase(): SearchPhase()
}
