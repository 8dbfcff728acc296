package app.di2

import app.di.DefinitionSwitchI
import app.di.DefinitionSwitchJ

import ui.maps.annotations.AnnotationsViewModel
import ui.maps.annotations.EditAnnotationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** The view models of the main activity's annotation screens, which wait on their files; secondaryDefinitions calls this when they compile. */
fun Module.mainScreenDefinitions() {
    viewModel<AnnotationsViewModel>(definition = DefinitionSwitchI(2).scopedDefinitionOf())
    viewModel<EditAnnotationViewModel>(definition = DefinitionSwitchJ(2, 0).definitionOf())
}
