/*
 * Builds the View for an embedded text field: it inflates layoutRes, finds its TextInputEditText
 * and attaches a TextFieldWatcher tied to textState and onChange.
 */
package app.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.MutableState
import app.resources.R
import com.google.android.material.textfield.TextInputEditText

internal class TextFieldFactory(
    private val layoutRes: Int,
    private val textState: MutableState<String>,
    private val onChange: () -> Unit
)
    : (Context) -> View {
    override fun invoke(context: Context): View {
        // Inflated without a parent, so the returned root is not attached to any view group.
        val editText = LayoutInflater.from(context).inflate(layoutRes, null)
        val textInputEditText = editText
            .findViewById<TextInputEditText?>(R.id.tilET)!!
        textInputEditText
            .addTextChangedListener(
                TextFieldWatcher(
                    textState, textInputEditText, onChange
                            )
            )
        return editText
    }
}
