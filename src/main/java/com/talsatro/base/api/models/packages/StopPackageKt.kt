/*
 * Wraps a stop package list in a StopPackageListResponse with default links.
 */
@file:JvmName("StopPackageKt")

package com.talsatro.base.api.models.packages

fun List<StopPackage>.wrapToResponse() = StopPackageListResponse(this)
