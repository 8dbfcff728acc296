/*
 * Keeps the user's annotation filter choices, persisted by the base filter manager under a
 * preference key, and applies them to lists of map annotations. filterAnnotations turns each
 * stored id into a filter. It keeps the annotations that pass every filter and, when bounds are
 * given, the map-area check. It then publishes the match count as Compose state.
 */
package ui.maps.annotations

import app.manager.BaseFilterManager
import app.preferences.PreferencesStoreB
import app.support3.StopMapper
import app.ui.map.MapFilterLambda
import androidx.compose.runtime.mutableStateOf
import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.base.config.CoroutineConfig
import app.map.state.GeoBox2

class AnnotationFilterSettings(
    config: CoroutineConfig,
    preferencesStore: PreferencesStoreB,
    m: StopMapper
) : BaseFilterManager<
    AnnotationFilterConfig>(
    config,
    preferencesStore,
    m,
    "pref_annotation_filter_config",
    AnnotationFilterConfig::class.java,
    AnnotationFilterConfig()
) {
    /**
     * The count shown with the filter UI; null means no filter is active, so no count applies.
     */
    val resultCount =
        mutableStateOf<
            Int?>(
        value = null
    )

    override fun onConfigChanged(
        config: AnnotationFilterConfig
    ) {
        if (config.isEmpty) {
            resultCount.value = null
        }
    }

    fun filterAnnotations(
        items: List<MapAnnotation>,
        mapBounds: GeoBox2?
    ): List<MapAnnotation> {

        val e =
            current as AnnotationFilterConfig
        val c: (MapAnnotation) -> Boolean =
            if (mapBounds != null) {
                MapFilterLambda(
                    mapBounds
                )
            } else {
                AcceptAllFilter()
            }

        // Three cases: with no filters but with bounds, only in-bounds items are kept; with any
        // filter set, an item must pass every predicate and the bounds check; with neither, the
        // input list is returned as is.
        val df =
            if (e.isEmpty &&
                mapBounds != null
            ) {
                items
                    .filter(c::invoke)
            } else if (!e.isEmpty) {
                // Ids not found in the list fall back to UnknownFilter, whose predicate accepts
                // everything, so such ids narrow nothing.
                val filters =
                    e.items.map {
                        AnnotationFilter.AnnotationFilterLookup
                            .findById(it)
                    }
                items
                    .filter { annotation ->
                        filters.all {
                            it.predicate(annotation)
                        } && c(annotation)
                    }
            } else {
                items
            }

        val count =
            if ((
                    current as
                        AnnotationFilterConfig
                ).isEmpty
            ) {
                null
            } else {
                df.size
            }

        resultCount.value = count

        return df
    }
}
