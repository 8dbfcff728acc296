/*
 * Tags naming which kind of value a Primitive holds.
 */
package com.talsatro.base.api.models.preferences

enum class PrimitiveType {
    BOOLEAN,
    STRING,
    NUMERIC,
    FLOAT
}
