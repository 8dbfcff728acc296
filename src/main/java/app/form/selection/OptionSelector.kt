package app.form.selection

/**
 * Receives the option the user picks from a list of choices (see showOptions).
 */
fun interface OptionSelector {
    fun select(option: String)
}
