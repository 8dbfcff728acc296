package app.api2

/**
 * Where stampText puts a line of text on a bitmap: the text's centre sits at the bitmap's height
 * divided by [amount], so CENTER_VERTICAL is the middle and BOTTOM two thirds of the way down.
 */
enum class VerticalAlign(val amount: Float) {
    CENTER_VERTICAL(2f),
    BOTTOM(1.5f),
}
