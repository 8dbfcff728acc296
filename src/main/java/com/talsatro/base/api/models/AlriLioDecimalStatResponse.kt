package com.talsatro.base.api.models

/** A response that contains pagination data */
data class AlriLioDecimalStatResponse(
  override var results: List<AlriLioDecimalStat>,
  override var next: String? = null,
  override var previous: String? = null,
) : PaginatedResponse<AlriLioDecimalStat>
