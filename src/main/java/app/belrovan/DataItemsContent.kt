/*
 * Lays out the inspection items as one scrollable column of editable fields under a light theme,
 * choosing a field composable from each item's data type. Every field gets the same onUpdate
 * callback, so edits from text, boolean and selection fields all reach the caller as an item id
 * and a string value.
 */
package app.belrovan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppTheme
import app.ui.compose2.isTablet
import com.talsatro.base.api.models.dvir.DVIRDataType

@Composable
fun DataItemsContent(items: List<InspectionListItem>, padding: PaddingValues, onUpdate: (Long, String) -> Unit) {
    AppTheme(darkTheme = false) {
        // The fixed 16dp margin and the scaffold's inset padding add together, and scrolling is
        // applied after both, so the padded area stays in place while the content inside it
        // scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Narrower column on tablets
            Column(
                modifier = Modifier.fillMaxWidth(if (isTablet()) 0.66f else 1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (item in items) {
                    // Types not listed fall to the else branch and render nothing, so such items
                    // get no field and cannot be edited here.
                    when (item.type) {
                        DVIRDataType.CHAR,
                        DVIRDataType.NUMBER,
                        -> TextItem(item, onUpdate)
                        DVIRDataType.BOOL -> BooleanItem(item, onUpdate)
                        DVIRDataType.CHAR_LIST,
                        DVIRDataType.NUMBER_LIST,
                        DVIRDataType.VEHICLE_SELECTION,
                        -> SelectionItem(item, onUpdate)
                        else -> Unit
                    }
                }
            }
        }
    }
}
