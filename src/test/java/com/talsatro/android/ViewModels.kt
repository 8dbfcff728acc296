package com.talsatro.android

import androidx.lifecycle.ViewModelStore

/**
 * The view models of [store] and, through the navigation's own holder of its entries' stores
 * (NavControllerViewModel's viewModelStores), those of the screens' back stack entries: the
 * instances a screen's koinViewModel() gave it.
 */
internal fun viewModelsOf(store: ViewModelStore): List<Any> = store.keys().mapNotNull { store[it] }.flatMap { model ->
    val entries = model.javaClass.declaredFields.firstOrNull { it.name == "viewModelStores" }
        ?.apply { isAccessible = true }?.get(model) as Map<*, *>?
    listOf(model) + entries.orEmpty().values.filterIsInstance<ViewModelStore>().flatMap { viewModelsOf(it) }
}
