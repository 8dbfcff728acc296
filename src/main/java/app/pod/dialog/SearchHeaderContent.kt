/*
 * Header row for lazy lists: one string-resource text in a full-width row padded 16 dp on each
 * side.
 */
package app.pod.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talsatro.android.R

/**
 * The LazyItemScope receiver lets this be passed directly as an item block.
 */
val SearchHeaderContent: @Composable LazyItemScope.() -> Unit = {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.string_number))
    }
}
