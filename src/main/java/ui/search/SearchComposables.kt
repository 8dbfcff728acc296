package ui.search

import E0.H_2
import E0.l_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shared icon and text slots for the search UI. The content descriptions label the icons for
 * screen readers.
 */
object SearchComposables {
    val openDrawerContent: @Composable () -> Unit = {
        Icon(H_2.a(), contentDescription = "Open Drawer")
    }

    val deleteTextContent: @Composable () -> Unit = {
        Icon(l_2.a(), contentDescription = "Delete Text")
    }

    val errorContent: @Composable LazyItemScope.() -> Unit = {
        Text("Error")
    }
}
