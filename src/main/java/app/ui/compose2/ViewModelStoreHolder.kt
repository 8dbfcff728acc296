/*
 * Exposes a given ViewModelStore as a ViewModelStoreOwner for callers that need an owner.
 */
package app.ui.compose2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreHolder(override val viewModelStore: ViewModelStore): ViewModelStoreOwner
