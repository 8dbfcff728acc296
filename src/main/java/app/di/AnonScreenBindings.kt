package app.di

import app.dao.MapItem
import app.mydrive.EditStopViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** anonBindings' edit-stop entry, in its own file until EditStopViewModel compiles. */
internal val anonScreenBindings = module {
    // The MapItem must come from the caller's parameters, not the container.
    viewModel { (item: MapItem) -> EditStopViewModel(item) }
}
