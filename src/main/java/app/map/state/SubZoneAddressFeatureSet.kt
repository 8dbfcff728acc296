/*
 * Groups subzone address features under a numeric id, name and address.
 */
package app.map.state

data class SubZoneAddressFeatureSet(
    val id: Long,
    val name: String,
    val address: String,
    val features: ArrayList<SubZoneAddressFeature>
)
