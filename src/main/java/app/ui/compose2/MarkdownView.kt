package app.ui.compose2

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.html.HtmlGenerator
import org.intellij.markdown.parser.MarkdownParser

object MarkdownView {
    /**
     * Parses markdown block by block, renders the tree to HTML and shows it in a TextView through
     * viewinterop. Links can be followed unless [disableLinks]; [selectable] lets the reader select
     * the text.
     */
    @Composable
    operator fun invoke(
        markdown: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        alignment: TextAlign? = null,
        style: TextStyle = LocalTextStyle.current,
        disableLinks: Boolean = false,
        selectable: Boolean = false,
    ) {
        val contentColor = LocalContentColor.current
        val textColor = contentColor.copy(alpha = LocalContentAlpha.current)

        // Parse the markdown into a block tree, then render the tree to HTML.
        val html = remember(markdown) {
            val flavour = CommonMarkFlavourDescriptor()
            val tree = MarkdownParser(flavour).buildMarkdownTreeFromString(markdown)
            HtmlGenerator(markdown, tree, flavour).generateHtml()
        }
        timber.log.Timber.i(html)

        // The factory is rebuilt when textColor, maxLines, alignment or style change.
        val factory = remember(color, textColor, letterSpacing, maxLines, alignment, style) {
            MarkdownFactoryLambda(color, textColor, letterSpacing, maxLines, alignment, style)
        }
        // html, disableLinks and selectable are compared. The update lambda is rebuilt when any of
        // them change.
        val update = remember(html, disableLinks, selectable) { MarkdownUpdateLambda(html, disableLinks, selectable) }
        AndroidView(factory = factory, modifier = modifier, update = update)
    }
}

/**
 * Creates the TextView: [color] when given, else the content colour; the style's size, weight and
 * line height; maxLines and alignment when given.
 */
class MarkdownFactoryLambda(
    private val color: Color,
    private val textColor: Color,
    private val letterSpacing: TextUnit,
    private val maxLines: Int,
    private val alignment: TextAlign?,
    private val style: TextStyle,
) : (Context) -> TextView {
    override fun invoke(context: Context): TextView = TextView(context).apply {
        val shown = if (color != Color.Unspecified) color else if (style.color != Color.Unspecified) style.color else textColor
        setTextColor(shown.toArgb())
        if (style.fontSize.isSp) setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.value)
        val spacing = this@MarkdownFactoryLambda.letterSpacing
        if (spacing.isEm) this.letterSpacing = spacing.value
        if (style.fontWeight != null && style.fontWeight!! >= FontWeight.SemiBold) setTypeface(typeface, Typeface.BOLD)
        if (maxLines != Int.MAX_VALUE) {
            this.maxLines = maxLines
            ellipsize = TextUtils.TruncateAt.END
        }
        when (alignment) {
            TextAlign.Center -> textAlignment = View.TEXT_ALIGNMENT_CENTER
            TextAlign.End, TextAlign.Right -> textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            TextAlign.Start, TextAlign.Left -> textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            else -> {}
        }
    }
}

/** Puts the rendered HTML into the TextView, with link handling unless [disableLinks]. */
class MarkdownUpdateLambda(
    private val html: String,
    private val disableLinks: Boolean,
    private val selectable: Boolean,
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).trimEnd()
        view.movementMethod = if (disableLinks) null else LinkMovementMethod.getInstance()
        view.setTextIsSelectable(selectable)
    }
}
