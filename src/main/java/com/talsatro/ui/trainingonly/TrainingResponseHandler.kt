package com.talsatro.ui.trainingonly

import com.talsatro.base.mlx.TrainingIntentResponse

/** Hands a training-only result back to the calling app (TrainingOnlyViewModel.readyToExitApp). */
typealias TrainingResponseHandler = (TrainingIntentResponse) -> Unit
