/*
 * Builds a MapAnnotationApiRequest from a MapAnnotation by copying its fifteen shared fields by
 * name; the id has no request parameter, so it is left out.
 */
@file:JvmName("MapAnnotationApiRequestKt")

package com.talsatro.base.api.models

fun MapAnnotation.toApiRequest(): MapAnnotationApiRequest {
    return MapAnnotationApiRequest(
        created = created,
        modified = modified,
        customer = customer,
        createdBy = createdBy,
        updatedBy = updatedBy,
        location = location,
        notes = notes,
        category = category,
        expiresAt = expiresAt,
        normalizedAddress = normalizedAddress,
        street = street,
        street2 = street2,
        city = city,
        state = state,
        zipcode = zipcode
    )
}
