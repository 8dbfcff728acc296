/*
 * Declares the Koin module's view model factories and supplies several one-argument callbacks,
 * picked by the constructor's kind. Kind 0 receives the Module and adds one root-scope factory
 * entry per view model, each backed by a definition object whose own kind selects which branch
 * builds that view model. The other kinds read a value from an Entry or an AlertItem, mark a
 * navigation pop-up as inclusive, or do nothing. Every branch casts its argument, so an argument
 * of the wrong type fails with ClassCastException.
 */
package app.di2

import account.AccountViewModel
import alerts.AlertItem
import alerts.AlertsViewModel
import androidx.navigation.PopUpToBuilder
import calendar.CalendarViewModel
import com.talsatro.android.ui.pod.PODViewModel
import com.talsatro.android.ui.route.RouteSelectorViewModel
import contacts.ContactsViewModel
import definitions.AccountDefinitions
import definitions.AlertsDefinitions
import definitions.CalendarDefinitions
import definitions.ContactsDefinitions
import definitions.DetailsDefinitions
import definitions.FilesDefinitions
import definitions.FormDefinitions
import definitions.FormListDefinitions
import definitions.HistoryDefinitions
import definitions.HomeDefinitions
import definitions.MainScreenDefinitions
import definitions.NotesDefinitions
import definitions.OverviewDefinitions
import definitions.PreferencesDefinitions
import definitions.ProfileDefinitions
import definitions.ReportsDefinitions
import definitions.ReviewDefinitions
import definitions.RouteDefinitions
import definitions.ScheduleDefinitions
import definitions.ScheduleDetailDefinitions
import definitions.ShiftDefinitions
import definitions.StartDefinitions
import definitions.StatusDefinitions
import definitions.SyncDefinitions
import definitions.SyncStatusDefinitions
import definitions.TaskDetailDefinitions
import definitions.TaskEditDefinitions
import definitions.TaskListDefinitions
import definitions.ToolsDefinitions
import details.DetailsViewModel
import feed.FeedViewModel
import files.FilesViewModel
import forms.FormListViewModel
import forms.FormViewModel
import help.HelpViewModel
import history.HistoryViewModel
import home.HomeViewModel
import info.InfoViewModel
import lambdas.SummaryDefinitions
import layers.LayersViewModel
import map.MapViewModel
import messages.MessagesViewModel
import models.Entry
import notes.NotesViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import overview.OverviewViewModel
import preferences.PreferencesViewModel
import profile.ProfileViewModel
import reports.ReportsViewModel
import review.ReviewViewModel
import schedule.ScheduleDetailViewModel
import schedule.ScheduleViewModel
import schedule.ShiftViewModel
import screens.MainScreenViewModel
import screens.ScreenDefinitions
import screens.ScreenListViewModel
import search.SearchViewModel
import start.StartViewModel
import status.StatusViewModel
import summary.SummaryViewModel
import sync.SyncStatusViewModel
import sync.SyncViewModel
import tasks.TaskDetailViewModel
import tasks.TaskEditViewModel
import tasks.TaskListViewModel
import tools.ToolDetailViewModel
import tools.ToolsViewModel
import vehicle.VehicleViewModel

/**
 * Koin module declaration and small single-argument callbacks, selected by [kind].
 */
class KoinModuleSetup(val kind: Int) : (Any?) -> Any? {

    /**
     * Each call returns either Unit or a value property, and an instance whose kind is above 5
     * expects an AlertItem.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Registers every view model as a factory in the root scope.
                val module = arg as Module
                // Kind.Factory makes Koin call the definition again on every lookup, so each
                // screen that asks gets a fresh view model rather than a shared single instance.
                val factoryKind = Kind.Factory
                // Placing every entry under the root scope qualifier makes these view models
                // resolvable from the root scope without opening a child scope.
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                // Each line wraps a BeanDefinition (scope, primary class, no qualifier,
                // definition, kind) in a FactoryInstanceFactory and indexes it by its primary
                // class, so with no qualifier the class alone is the lookup key. The cast to
                // Definition<Any> relies on each definition object being a function of two
                // arguments, which Koin calls with the resolving Scope and the parameters.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, HomeViewModel::class, null, HomeDefinitions(2) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, StartViewModel::class, null, StartDefinitions(1) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, OverviewViewModel::class, null, OverviewDefinitions(2) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DetailsViewModel::class, null, DetailsDefinitions(3) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, HistoryViewModel::class, null, HistoryDefinitions(3) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReviewViewModel::class, null, ReviewDefinitions(3) as Definition<Any>, factoryKind)))
                // The same definition class can serve several view models with a different kind
                // each time: TaskListDefinitions appears again with kind 2 for PODViewModel, and
                // StartDefinitions, ProfileDefinitions, FormDefinitions, SyncDefinitions and
                // AppDefinitions are likewise used twice.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, TaskListViewModel::class, null, TaskListDefinitions(3) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, TaskDetailViewModel::class, null, TaskDetailDefinitions(3, 0) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, NotesViewModel::class, null, NotesDefinitions(3) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, RouteSelectorViewModel::class, null, RouteDefinitions(3) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, StatusViewModel::class, null, StatusDefinitions(3) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, SummaryViewModel::class, null, SummaryDefinitions(4) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, AlertsViewModel::class, null, AlertsDefinitions(3, 0) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ProfileViewModel::class, null, ProfileDefinitions(3, 0) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, FormViewModel::class, null, FormDefinitions(4, 0) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, TaskEditViewModel::class, null, TaskEditDefinitions(4) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportsViewModel::class, null, ReportsDefinitions(4) as Definition<Any>, factoryKind)))
                // The definition class and the view model need not share a name: SearchViewModel
                // comes from ScreenDefinitions(5) and VehicleViewModel from ScreenDefinitions(3),
                // with the kind picking the branch each time.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, SearchViewModel::class, null, ScreenDefinitions(5) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, SyncViewModel::class, null, SyncDefinitions(1) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, SyncStatusViewModel::class, null, SyncStatusDefinitions(1, 0) as Definition<Any>, factoryKind)))
                // AppDefinitions(1) resolves to its InfoViewModel branch, which ignores both
                // arguments and needs nothing from the scope.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, InfoViewModel::class, null, AppDefinitions(1) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PODViewModel::class, null, TaskListDefinitions(2) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, FormListViewModel::class, null, FormListDefinitions(2, 0) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, MainScreenViewModel::class, null, MainScreenDefinitions(2) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, AccountViewModel::class, null, AccountDefinitions(2) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, FeedViewModel::class, null, StartDefinitions(2) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PreferencesViewModel::class, null, PreferencesDefinitions(2) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, FilesViewModel::class, null, FilesDefinitions(2, 0) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ToolsViewModel::class, null, ToolsDefinitions(2) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ToolDetailViewModel::class, null, ProfileDefinitions(2, 0) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, CalendarViewModel::class, null, CalendarDefinitions(2) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, VehicleViewModel::class, null, ScreenDefinitions(3) as Definition<Any>, factoryKind)))
                // The two-argument constructor is needed here, because ServiceDefinitions(2) alone
                // would go through the one-argument constructor, set kind to 5 and run the
                // composable branch instead of building MapViewModel.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, MapViewModel::class, null, ServiceDefinitions(2, 0) as Definition<Any>, factoryKind)))
                // DataServiceDefinitions(2) builds a LayersViewModel from the SharedRepository in
                // scope and calls initialize before returning it, so each lookup gets a new,
                // already initialized instance.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LayersViewModel::class, null, DataServiceDefinitions(2) as Definition<Any>, factoryKind)))
                // AppDefinitions(2) takes the MessageStore from the resolving scope, so resolving
                // MessagesViewModel fails if that store has no definition.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, MessagesViewModel::class, null, AppDefinitions(2) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ContactsViewModel::class, null, ContactsDefinitions(3, 0) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ScheduleViewModel::class, null, ScheduleDefinitions(3) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ShiftViewModel::class, null, ShiftDefinitions(3) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ScreenListViewModel::class, null, FormDefinitions(3, 0) as Definition<Any>, factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ScheduleDetailViewModel::class, null, ScheduleDetailDefinitions(3, 0) as Definition<Any>, factoryKind)))
                // All 41 entries name distinct view model classes; since each is indexed by its
                // class with no qualifier, a second entry for a class already listed would use the
                // same key.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, HelpViewModel::class, null, SyncDefinitions(3) as Definition<Any>, factoryKind)))
                // Kind 0 returns Unit, because the module is changed in place through
                // indexPrimaryType and is not returned.
                Unit
            }
            // Kind 1 yields the Entry's value, and an argument that is not an Entry throws
            // ClassCastException.
            1 -> (arg as Entry).value
            // Kinds 2 and 3 are identical: each sets inclusive on a navigation PopUpToBuilder, so
            // the popUpTo destination itself is also removed from the back stack, and then returns
            // Unit.
            2 -> {
                (arg as PopUpToBuilder).inclusive = true
                Unit
            }
            3 -> {
                (arg as PopUpToBuilder).inclusive = true
                Unit
            }
            // Kinds 4 and 5 ignore their argument and return Unit, acting as empty callbacks,
            // while any kind above 5 falls through to the AlertItem branch.
            4 -> Unit
            5 -> Unit
            else -> (arg as AlertItem).value
        }
    }
}
