/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the Route model class.
 */
package app.api.adapters

import com.talsatro.base.api.models.Route

class RouteAdapter : ClassJsonAdapter(Route::class)
