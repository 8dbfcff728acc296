package com.talsatro.base.mlx

import Yb.q_2

/**
 * Generic Message lets one envelope carry any payload type T.
 */
data class TrainingIntentData<T>(
    @q_2(name = "Id") val id: String,
    @q_2(name = "From") val from: String,
    @q_2(name = "TStamp") val timestamp: String,
    @q_2(name = "To") val to: String,
    @q_2(name = "Message") val message: T
)
