/*
 * A supplier whose index selects the dependency to return. Index 0 resolves
 * CompositeAnalyticsTracker through Koin from FeatureFlags, 1 wraps a State's current function in
 * an EventBus, and 2 resolves StopsRepository from a StopSelectionHandlerImpl. Any other index
 * builds an ActivityScopeManager from an ActivityScope.
 */
package app.offlinemaps

import androidx.compose.runtime.State
import app.support3.EventBus
import analytics.CompositeAnalyticsTracker
import app.repo.StopsRepository
import app.ui.scope.ActivityScope
import app.ui.scope.ActivityScopeManager
import app.ui.stops.StopSelectionHandlerImpl
import org.koin.core.component.get

private class DependencyProvider(private val index:Int, private val owner:Any) :()->Any? {
    override fun invoke(): Any? {
        return dispatch(this.index, this.owner)
    }

    private fun dispatch(index:Int, owner:Any) : Any?{
        when(index){
            0->return (owner as FeatureFlags).get<CompositeAnalyticsTracker>()

            // The State is read when invoked, so the EventBus gets whichever function it holds at
            // that moment.
            1-> return EventBus((owner as State<*>).value as (Any?) -> Any?)

            2-> {return (owner as StopSelectionHandlerImpl).get<StopsRepository>()}


        }
        return ActivityScopeManager(owner as ActivityScope)

    }
}
