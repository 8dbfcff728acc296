package app.di

import app.manifest.ScannerFragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** apiBindings' scanner entry, in its own file until ScannerFragment compiles. */
internal val scannerBinding = module {
    viewModel { ScannerFragment() }
}
