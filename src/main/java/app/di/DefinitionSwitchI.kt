/*
 * Builds one Koin definition per kind. Kind 0 takes the stop package DAO from the database
 * resolved through the scope, kinds 1–4 are built with no arguments, and any other kind yields a
 * CustomerPreferenceRepo; params is never read.
 */
package app.di

import app.managers.PickupMonitorManager
import app.repo.AvailableRoutesRepo
import app.repo.CustomerPreferenceRepo
import app.repo.DriverDocumentsRepo
import com.talsatro.android.db.TalsaTroApiDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.maps.annotations.AnnotationsViewModel

class DefinitionSwitchI(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> scope.get<TalsaTroApiDatabase>().stopPackageDao()
        1 -> PickupMonitorManager()
        2 -> AnnotationsViewModel()
        3 -> DriverDocumentsRepo()
        4 -> AvailableRoutesRepo()
        else -> CustomerPreferenceRepo()
    }
}
