/*
 * Searches map annotations held in the inherited results: each search applies the injected filter
 * settings, keeps annotations whose normalized notes or address contain the query, sorts them and
 * maps them to displays marked against selectedId. listenToData collects the store's events; each
 * emission replaces results, emits true on isSearching and repeats the last query.
 */
package ui.search

import app.bottomsheet.toAnnotationDisplay
import app.data.AnnotationDataManager
import com.talsatro.base.api.models.MapAnnotation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.inject
import ui.maps.annotations.AnnotationFilterSettings
import app.text.normalizeSearchText

class AnnotationsSearchableStrategy : SearchableStrategy<MapAnnotation>() {


    private val storeLazy: Lazy<AnnotationDataManager> = inject()

    private val annotationsLazy: Lazy<AnnotationFilterSettings> = inject()

    /**
     * Last query text, kept so the collector can repeat it; while still empty, a store update
     * shows every filtered annotation.
     */
    private var query: String = ""

    // Re-runs the last search whenever the store publishes new annotations.
    inner class AnnotationsCollector : FlowCollector<List<MapAnnotation>> {
        override suspend fun emit(value: List<MapAnnotation>) {
            results = value
            isSearching.emit(true)
            search(query)
        }

    }

    override suspend fun search(
        query: String,
        annotationId: Long?
    ): SearchResult {
        this.query = query
        val annotations = annotationsLazy.value.filterAnnotations(this.results.toList(), null)
        val filtered = if (query.isEmpty()) {
            annotations
        } else {
            // Only the annotation fields are normalized here; the query is matched as passed, and
            // a null field never matches.
            annotations.filter { annotation ->
                (annotation.notes?.let { normalizeSearchText(it) }?.contains(query) == true) ||
                        (annotation.normalizedAddress?.let { normalizeSearchText(it) }?.contains(query) == true)
            }
        }
        val sorted = filtered.sortedWith(MapAnnotationComparator())
        val displays = sorted.map {
            it.toAnnotationDisplay(selectedId)
        }.toImmutableList()

        // Report where the requested annotation sits in the results.
        if (annotationId != null) {
            // The index refers to the sorted display list; when the annotation is absent it is -1
            // and no event is emitted.
            val index = displays.indexOfFirst { it.id == annotationId }
            if (index > -1) {
                searchEvents.emit(index)
            }
        }
        return SearchResult.AnnotationsResult(displays)
    }

    override suspend fun initData(): SearchResult {
        return search()
    }


    override suspend fun listenToData() {
        storeLazy.value.events.collect(AnnotationsCollector())
    }
}
