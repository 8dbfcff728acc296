package app.ui.compose2

import android.content.res.Resources
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

/*
 * Appends text to an annotated string in the sizes of the Material typography (body1 16sp,
 * headline5 24sp), or at the surrounding size with only a weight. Each takes the builder either as
 * receiver or as first argument.
 */

fun AnnotatedString.Builder.appendText(text: String, fontWeight: FontWeight? = null) {
    withStyle(SpanStyle(fontWeight = fontWeight)) { append(text) }
}

@JvmName("appendTextTo")
fun appendText(builder: AnnotatedString.Builder, text: String, fontWeight: FontWeight? = null) =
    builder.appendText(text, fontWeight)

@Suppress("UNUSED_PARAMETER")
fun AnnotatedString.Builder.appendBody1(resources: Resources, text: String, fontWeight: FontWeight? = null) {
    withStyle(SpanStyle(fontSize = 16.sp, fontWeight = fontWeight)) { append(text) }
}

@JvmName("appendBody1To")
fun appendBody1(builder: AnnotatedString.Builder, resources: Resources, text: String, fontWeight: FontWeight? = null) =
    builder.appendBody1(resources, text, fontWeight)

@Suppress("UNUSED_PARAMETER")
fun AnnotatedString.Builder.appendHeadline5(resources: Resources, text: String, fontWeight: FontWeight? = null) {
    withStyle(SpanStyle(fontSize = 24.sp, fontWeight = fontWeight)) { append(text) }
}

@JvmName("appendHeadline5To")
fun appendHeadline5(builder: AnnotatedString.Builder, resources: Resources, text: String, fontWeight: FontWeight? = null) =
    builder.appendHeadline5(resources, text, fontWeight)
