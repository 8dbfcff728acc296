/*
 * Holds one maneuver (id, optional icon, prefix text, road and distance) and builds styled text
 * whose layout depends on how near the maneuver is. Only prefix and road appear in that text.
 */
package app.navigation.ui

import android.content.res.Resources
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose2.appendBody1
import app.ui.compose2.appendHeadline5
import app.ui.compose2.appendText

data class ManeuverData(
    val id: Int,
    val icon: Int?,
    val prefix: String,
    val road: String,
    val distance: Int,
) {
    /**
     * Build an annotated string for the given stage.
     */
    fun buildAnnotatedText(resources: Resources, stage: ManeuverStage): AnnotatedString =
        AnnotatedString.Builder().apply {
            // Each ManeuverStage value has its own branch.
            when (stage) {
                ManeuverStage.VERY_CLOSE -> {
                    // Prefix on its own line, road below it
                    appendHeadline5(resources, prefix + "\n")
                    // The road gets bold weight but no headline style.
                    appendText(road, fontWeight = FontWeight.Bold)
                }

                ManeuverStage.PREPARE -> {
                    // Prefix and road share one line, separated by a space, and only the road is
                    // bold.
                    appendBody1(resources, prefix + " ", FontWeight.Normal)
                    appendBody1(resources, road, fontWeight = FontWeight.Bold)
                }

                ManeuverStage.FAR -> {
                    // Plain single line, first character capitalized
                    append(buildString {
                        append(prefix)
                        append(" ")
                        append(road)
                    }.trim().let { text ->
                        if (text.isNotEmpty()) {
                            // Example: prefix "turn" and road "Main St" give "Turn Main St". With
                            // an empty prefix, trim drops the extra space and the road's first
                            // letter is capitalized instead. If both are empty, the result is an
                            // empty string.
                            text[0].titlecase() + text.substring(1)
                        } else text
                    })
                }
            }
        }.toAnnotatedString()
}
