/*
 * Pairs a session with its TrainingModule and a mutable completion flag, and builds the submission
 * payload that carries a PNG image encoded in Base64.
 */
package com.talsatro.base.api.models.training

import android.graphics.Bitmap
import app.api2.toBase64Png

public data class SessionAndTrainingModule(
  val sessionId: Long,
  val trainingModule: TrainingModule,
  var sessionCompleted: Boolean = false
) {
  /**
   * The moduleId is taken from the wrapped trainingModule, not from sessionId.
   */
  public fun getSubmit(driverId: Long, bitmap: Bitmap): TrainingModuleSubmit =
      TrainingModuleSubmit(
          driver = driverId,
          base64Image = bitmap.toBase64Png(),
          moduleId = trainingModule.id)
}
