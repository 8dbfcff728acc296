package timecard

// Nothing to undo when the resume effect ends.
class NoOpCallback : Y2.i {
    /**
     * Empty body. EffectActionLambda kind 0 returns one of these on each run.
     */
    override fun a() {
    }
}
