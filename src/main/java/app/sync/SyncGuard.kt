package app.sync

/**
 * A guard for work run under it; [Action] is that work.
 */
interface SyncGuard {
    interface Action {
        fun run(): Any?
    }
}
