/*
 * One page of steps plus nullable next and previous page references.
 */
package com.talsatro.base.api.models.navigation_steps

data class NavigationStepsResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<NavigationStep>,
)
