package com.talsatro.base.config

import Yb.q_2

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
    @q_2(name = "training_enabled")
    val trainingEnabled: Boolean? = true,
    @q_2(name = "training_shuffle_on_fail")
    val trainingShuffleOnFail: Boolean? = true,
    @q_2(name = "allow_edit_classification")
    val allowEditClassification: Boolean? = false
)
