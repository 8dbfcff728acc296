package app.document

import com.talsatro.base.api.models.DriverDocument

/**
 * What the documents screen shows: the driver's documents, in the order the repository gives.
 */
data class DocumentScreenState(val documents: List<DriverDocument> = emptyList())
