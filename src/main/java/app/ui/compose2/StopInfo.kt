/*
 * Describes a stop by id, name and address, where city, postcode, state and map location may each
 * be null.
 */
package app.ui.compose2

import com.google.android.gms.maps.model.LatLng

public interface StopInfo {
  public abstract val address: String

  public abstract val name: String

  public abstract val city: String?

  public abstract val postcode: String?

  public abstract val id: Long

  public abstract val location: LatLng?

  public abstract val state: String?
}
