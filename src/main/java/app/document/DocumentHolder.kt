package app.document

import com.talsatro.base.api.models.DriverDocument

/**
 * Hands the document picked in the documents list to DocumentViewerActivity, which clears it when
 * it closes.
 */
class DocumentHolder {
    var document: DriverDocument? = null
}
