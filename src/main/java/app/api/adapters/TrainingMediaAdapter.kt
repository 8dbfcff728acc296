/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the TrainingMedia model class.
 */
package app.api.adapters

import com.talsatro.base.api.models.training.TrainingMedia

class TrainingMediaAdapter : ClassJsonAdapter(TrainingMedia::class)
