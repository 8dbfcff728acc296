/*
 * Holds shared composable content for search: a menu icon for opening the drawer, a clear icon for
 * deleting text, and an error text.
 */
package ui.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Menu
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SearchComposables {
    val openDrawerContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Menu, contentDescription = "Open Drawer")
    }

    val deleteTextContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Clear, contentDescription = "Delete Text")
    }

    /**
     * Has LazyItemScope as receiver, so it can only be invoked inside a lazy list item.
     */
    val errorContent: @Composable LazyItemScope.() -> Unit = {
        Text("Error")
    }
}
