package app.di2

import ui.maps.annotations.AnnotationsViewModel
import ui.maps.annotations.EditAnnotationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** The view models of the main activity's annotation screens, which wait on their files; secondaryDefinitions calls this when they compile. */
fun Module.mainScreenDefinitions() {
    viewModel { AnnotationsViewModel() }
    viewModel { EditAnnotationViewModel() }
}
