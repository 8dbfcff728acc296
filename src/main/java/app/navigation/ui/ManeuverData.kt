package app.navigation.ui

import android.content.res.Resources
import androidx.compose.ui.text.AnnotatedString
import app.support.BundleParserHelpers
import app.ui.compose2.appendBody1
import app.ui.compose2.appendHeadline5
import app.ui.compose2.appendText
import app.analytics.service.DatabaseAdapter
import app.ui.SharedHelper

/**
 * Equality covers all five fields, so items sharing an id still differ when distance changes.
 */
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
            when (stage) {
                ManeuverStage.VERY_CLOSE -> {
                    // Prefix on its own line, road below it
                    appendHeadline5(resources, prefix + "\n")
                    appendText(road, fontWeight = K1.B_2.w0)
                }

                ManeuverStage.PREPARE -> {
                    // The space keeps prefix and road apart, because they are appended as two
                    // separately weighted spans.
                    appendBody1(resources, BundleParserHelpers.concatStrings(prefix, " "), K1.B_2.Z)
                    appendBody1(resources, road, fontWeight = K1.B_2.w0)
                }

                ManeuverStage.FAR -> {
                    // Plain single line, first character capitalized
                    append(DatabaseAdapter.trim(buildString {
                        append(prefix)
                        append(" ")
                        append(road)
                    }).toString().let { text ->
                        if (text.isNotEmpty()) {
                            SharedHelper.titlecase(text[0]).toString() + text.substring(1)
                        } else text
                    })
                }
            }
        }.toAnnotatedString()
}
