/*
 * Holds package entries and an indexed item lambda that renders the entry at that index via
 * showItem; out-of-range indices throw.
 */
package app.pod.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose2.PackageDisplay
import com.talsatro.android.ui.pod.showItem

class SearchResultItem(val items: ArrayList<PackageDisplay>) {
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        showItem(items[index])
    }
}
