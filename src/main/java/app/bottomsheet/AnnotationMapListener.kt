/*
 * Defines callbacks for a changed stop record and a changed map scale.
 */
package app.bottomsheet

import app.ui.compose2.StopRecord

interface AnnotationMapListener {
    fun onChange(record: StopRecord)
    fun onScaleChange(newScale: Float)
}
