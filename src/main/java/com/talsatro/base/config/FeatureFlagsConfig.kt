package com.talsatro.base.config

import com.squareup.moshi.Json

/**
 * A configuration class for feature flags.
 * It is used to enable or disable training for users.
 *
 * All flags' default values are set in this class.
 *
 * @property trainingEnabled Flag to enable or disable training for users.
 * @property trainingShuffleOnFail Flag to allow shuffling of the training if the user fails.
 * @property allowEditClassification Flag to allow editing the classification.
 */
data class FeatureFlagsConfig(
    @Json(name = "training_enabled")
    val trainingEnabled: Boolean? = true,
    @Json(name = "training_shuffle_on_fail")
    val trainingShuffleOnFail: Boolean? = true,
    @Json(name = "allow_edit_classification")
    val allowEditClassification: Boolean? = false
)
