package com.talsatro.ui.signature

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.talsatro.base.api.models.packages.SignatureLevel

/**
 * Signature capture for a stop: a close button and one tab per requirement message ([tabTitles],
 * keyed by the id [onTabSelected] receives), the signer's name, the signature pad and [content]
 * over it. Submit hands the drawing to [onSubmit].
 */
@Composable
fun SignatureCompose(
    selectedTabIndex: Int,
    nameState: MutableState<String>,
    tabTitles: Map<Int, String>,
    signatureLevel: SignatureLevel,
    onCloseClick: () -> Unit,
    onSubmit: (Bitmap) -> Unit,
    onTabSelected: (Int) -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, contentDescription = null) }
                Text(signatureLevel.abbr, Modifier.padding(end = 8.dp))
                if (tabTitles.isNotEmpty()) {
                    ScrollableTabRow(selectedTabIndex = selectedTabIndex.coerceIn(0, tabTitles.size - 1)) {
                        tabTitles.entries.forEachIndexed { index, (id, title) ->
                            Tab(selected = index == selectedTabIndex, onClick = { onTabSelected(id) }, text = { Text(title) })
                        }
                    }
                }
            }
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it },
                label = { Text(stringResource(R.string.name)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )
            Box(Modifier.weight(1f).fillMaxWidth()) {
                showTitledSignature(PaddingValues(0.dp), onSubmit)
                content()
            }
        }
    }
}
