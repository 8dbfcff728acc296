/*
 * Shows a short toast with the message, using the view model's context.
 */
package app.resources

import android.widget.Toast
import com.talsatro.ui.BaseViewModel

fun toast(viewModel: BaseViewModel, message: String) {
    Toast.makeText(viewModel.context, message, Toast.LENGTH_SHORT).show()
}
