package app.di2

import app.mydrive.MyDriveViewModel
import app.schedule.MyScheduleViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** The view models of the main activity's My Drive, time card and schedule screens; secondaryDefinitions calls this. The annotation screens' are in annotationScreenDefinitions. */
fun Module.mainScreenDefinitions() {
    viewModel { MyDriveViewModel() }
    viewModel { MyScheduleViewModel() }
}
