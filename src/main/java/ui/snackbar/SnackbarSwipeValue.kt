package ui.snackbar

/** Where a swiped snackbar rests: in place, or pushed off to either side (which dismisses it). */
enum class SnackbarSwipeValue { Left, Initial, Right }
