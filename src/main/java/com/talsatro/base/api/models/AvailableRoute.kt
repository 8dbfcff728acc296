/*
 * Route with an id, a name and an optional terminal. displayText reads "Main (North)", or "Main
 * ()" when there is no terminal name.
 */
package com.talsatro.base.api.models

import state.AddressParts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableRoute(
  val id: Long,
  val name: String,
  val terminal: Terminal?,
) : AddressParts {
  override val listItemId: String = id.toString()
  val displayText: String = "$name (${terminal?.terminalName ?: ""})"
}
