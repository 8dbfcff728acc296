/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the TrainingModuleCategory model class.
 */
package app.api.adapters

import com.talsatro.base.api.models.training.TrainingModuleCategory

class TrainingModuleCategoryAdapter : ClassJsonAdapter(TrainingModuleCategory::class)
