/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the StopWindow model class.
 */
package app.api.adapters

import com.talsatro.base.api.models.StopWindow

class StopWindowAdapter : ClassJsonAdapter(StopWindow::class)
