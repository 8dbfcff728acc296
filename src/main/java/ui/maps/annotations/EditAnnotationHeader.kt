package ui.maps.annotations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R

/**
 * The edit sheet's title row: a back arrow ([onBack]) and the title, "New annotation" for one
 * that is being added. A tap on the row runs [onTap].
 */
@Composable
internal fun EditAnnotationHeader(isAdded: Boolean, onBack: () -> Unit, onTap: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onTap), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.Filled.ArrowBack, "Back")
        }
        Text(
            if (isAdded) "New annotation" else stringResource(R.string.edit_annotation),
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
