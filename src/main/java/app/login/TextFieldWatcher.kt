/*
 * Copies an EditText's text into a Compose MutableState after every edit, trimmed, and then
 * notifies the caller.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.MutableState
import com.google.android.material.textfield.TextInputEditText

class TextFieldWatcher(
    private val textState: MutableState<String>,
    private val textInput: TextInputEditText?,
    private val onChange: () -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Reads the view's current text rather than s. Null input or text becomes "", and trimming
     * stores "  bob " as "bob", so the state can differ from what is shown. onChange runs after
     * the write, so it sees the new value.
     */
    override fun afterTextChanged(s: Editable?) {
        textState.value = textInput?.let {
            it.editableText?.toString()
        }.orEmpty().trim()
        onChange()
    }
}
