/*
 * Builds the sign-in screen in Jetpack Compose, with the username and password fields as classic
 * Android views hosted through AndroidView. LoginRoute gets the view model from Koin, collects its
 * uiState and passes both to LoginScreenContent. LoginForm lays out the fields, an optional
 * tappable title, the sign-in chip or a progress spinner, and a message line. Each field copies
 * typed text into a MutableState owned by the caller. Both the Enter key on the password field and
 * the sign-in chip go through hideKeyboard, which dismisses the soft keyboard and fires onDone
 * only while the form is enabled.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.compose.koinViewModel
import resources.R
import app.ui.compose2.contentColorOn as contentColorOf
import timecard.NavigateActionLambda
import app.ui.compose2.AppTheme
import app.ui.compose2.MediumSpacer as CompactSpacer
import app.ui.compose2.LargeSpacer as DefaultSpacer
import app.ui.compose2.ChipComponents.OutlinedChip as FilledChip
import app.ui.compose2.LocalAppTheme as LocalAppColors
import app.ui.compose2.SizedSpacer
import app.ui.compose2.isLandscape
import app.ui.compose2.isTablet

@Composable
fun LoginRoute(navigator: NavigateActionLambda) {
    // koinViewModel resolves the view model through the current ViewModelStoreOwner, so
    // recompositions get the same instance rather than a new one.
    val viewModel: LoginViewModel = koinViewModel()
    // The state starts from the view model's current value.
    val state = viewModel.uiState.collectAsState()
    AppTheme(false) {
        // LoginScreenContent returns a composable lambda, and the trailing () invokes it inside
        // the theme.
        LoginScreenContent(
            viewModel = viewModel,
            navigator = navigator,
            state = state
        )()
    }
}

/**
 * Holds no state of its own: the text lives in the two MutableStates passed in, and every action
 * goes out through the callbacks. The caller decides validation and navigation. loading disables
 * both fields and swaps the chip for a spinner, while enabled controls the chip and gates onDone.
 */
@Composable
fun LoginForm(
    contentPadding: PaddingValues,
    usernameState: MutableState<String>,
    passwordState: MutableState<String>,
    message: String,
    enabled: Boolean,
    loading: Boolean,
    title: String?,
    onTextChange: () -> Unit,
    onClick: () -> Unit,
    onDone: () -> Unit,
    showBack: Boolean,
    onBack: () -> Unit
) {
    // Captured during composition because the Enter-key lambda and the chip click run later as
    // event handlers, where CompositionLocals cannot be read.
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // imePadding lifts the content above the soft keyboard, and verticalScroll keeps the whole
    // form reachable when that leaves too little height, such as in landscape.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(LocalAppColors.current.value.background)
            .imePadding()
            .padding(contentPadding)
            .padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Landscape uses the smaller spacer to save vertical room.
        if (isLandscape()) CompactSpacer() else DefaultSpacer()
        // When showBack is set, a button at the end edge calls onBack.
        if (showBack) {
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(Alignment.End)
            ) {
                SettingsContent()
            }
        }
        if (isLandscape()) CompactSpacer() else Spacer(Modifier.padding(24.dp))
        Image(
            painter = painterResource(R.drawable.full_logo),
            contentDescription = stringResource(R.string.content_talsatro_logo),
            modifier = Modifier
                .size(200.dp)
        )
        // Both fields are disabled while loading, so the input cannot change during a sign-in.
        TextFieldContent(
            textState = usernameState,
            enabled = !loading,
            layoutRes = R.layout.layout_username,
            onChange = onTextChange
        )
        TextFieldContent(
            textState = passwordState,
            enabled = !loading,
            layoutRes = R.layout.layout_password,
            onChange = onTextChange,
            onKey = { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    keyboardController?.hide()
                    // hideKeyboard checks enabled again, so Enter does nothing while the chip
                    // would be disabled.
                    hideKeyboard(enabled, context, onDone)
                    true
                } else {
                    false
                }
            }
        )
        DefaultSpacer()
        // A null title leaves out both the surface and its spacer.
        if (title != null) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth(if (isTablet() || isLandscape()) 0.6F else 1F)
                    .padding(start = 24.dp, end = 24.dp)
                    .clickable(onClick = onClick),
                color = LocalAppColors.current.surface
            ) {
                Text(title)
            }
            DefaultSpacer()
        }
        Box {
            // While loading, the spinner replaces the chip, so sign-in cannot be tapped again
            // mid-request.
            if (loading)
                CircularProgressIndicator(color = LocalAppColors.current.value.primary)
            else
                FilledChip(
                    text = stringResource(R.string.action_sign_in),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = LocalAppColors.current.value.primary,
                        contentColor = LocalAppColors.current.value.onPrimary,
                        disabledBackgroundColor = Color(0xFF474747).copy(alpha = 0.4F),
                        disabledContentColor = contentColorOf(Color(0xFF474747)).copy(alpha = 0.4F)
                    ),
                    enabled = enabled,
                    onClick = {
                        keyboardController?.hide()
                        hideKeyboard(enabled, context, onDone)
                    }
                )
        }
        SizedSpacer(0F)
        Text(message, style = MaterialTheme.typography.caption)
    }
}

/**
 * layoutRes must inflate a TextInputLayout at its root, or the cast in factory throws
 * ClassCastException. factory builds the view once, and update reapplies the current arguments to
 * it.
 */
@Composable
fun TextFieldContent(
    modifier: Modifier = Modifier,
    textState: MutableState<String>,
    enabled: Boolean,
    topPadding: Dp = 16.dp,
    @LayoutRes layoutRes: Int,
    onChange: () -> Unit,
    onKey: (View, Int, KeyEvent) -> Boolean = { _, _, _ -> false }
) {
    AndroidView(
        factory = { context ->
            val layout = LayoutInflater.from(context).inflate(layoutRes, null) as TextInputLayout
            val textInput = layout.editText as? TextInputEditText
            textInput?.addTextChangedListener(TextFieldWatcher(textState, textInput, onChange))
            layout
        },
        modifier = modifier
            .fillMaxWidth(if (isTablet() || isLandscape()) 0.6F else 1F)
            .padding(start = 24.dp, top = topPadding, end = 24.dp),
        update = { view ->
            view.isEnabled = enabled
            view.editText?.setOnKeyListener { v, keyCode, event ->
                onKey(v, keyCode, event)
            }
        }
    )
}

/**
 * Does nothing at all when enabled is false, so onDone only fires for an enabled form.
 */
fun hideKeyboard(enabled: Boolean, context: Context, onDone: () -> Unit) {
    if (enabled) {
        // Unwrap the context chain until the hosting activity is found
        val activity = generateSequence(context) {
            when (it) {
                is ContextWrapper -> it.baseContext
                else -> null
            }
        }.firstNotNullOfOrNull { it as? Activity }
        // With no activity the hide call is skipped, and with no focused view it gets a null
        // token. onDone still runs afterwards in both cases.
        activity?.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        onDone()
    }
}
