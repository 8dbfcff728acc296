/*
 * Moshi payload carrying a numeric type, a status, a readable message and the caller's token. Each
 * companion factory fixes one status together with its message, so callers supply only the token.
 */
package com.talsatro.base.mlx

import com.squareup.moshi.Json

data class TrainingIntentResponse(
    @Json(name = "Type") val type: Int = 2,
    @Json(name = "Message") val message: String,
    @Json(name = "Status") val status: TrainingStatus,
    @Json(name = "Token") val token: String
) {
    companion object {
        /**
         * Shared by the driver, customer and training load failures, so their messages are
         * identical and only Status tells them apart.
         */
        private const val API_ERROR = "Failed to load user information"

        fun fromDriverError(token: String) = TrainingIntentResponse(
            message = API_ERROR,
            status = TrainingStatus.LOAD_DRIVER_FAIL,
            token = token
        )

        fun fromFailedAuth(token: String) = TrainingIntentResponse(
            message = "Authentication Error",
            status = TrainingStatus.GLN_AUTH_FAIL,
            token = token
        )

        /**
         * Takes no token and always sends an empty one, unlike every other factory here.
         */
        fun fromDataError() = TrainingIntentResponse(
            message = "Unable to parse data from app",
            status = TrainingStatus.PARSE_ERROR,
            token = ""
        )

        fun fromCustomerError(token: String) = TrainingIntentResponse(
            message = API_ERROR,
            status = TrainingStatus.LOAD_CUSTOMER_FAIL,
            token = token
        )

        fun fromCustomerConfigError(token: String) = TrainingIntentResponse(
            message = "Routebase organization is misconfigured",
            status = TrainingStatus.CUSTOMER_MISCONFIG,
            token = token
        )

        fun fromSubmitError(token: String) = TrainingIntentResponse(
            message = "Error when submitting training",
            status = TrainingStatus.SUBMIT_TRAINING_FAIL,
            token = token
        )

        fun fromLoadTrainingError(token: String) = TrainingIntentResponse(
            message = API_ERROR,
            status = TrainingStatus.LOAD_TRAINING_FAIL,
            token = token
        )

        fun fromNoTrainingsError(token: String) = TrainingIntentResponse(
            message = "No trainings to complete",
            status = TrainingStatus.NO_TRAININGS,
            token = token
        )

        /**
         * The only factory whose status is SUCCESS.
         */
        fun fromTrainingsCompleted(token: String) = TrainingIntentResponse(
            message = "Training Completed",
            status = TrainingStatus.SUCCESS,
            token = token
        )

        fun fromUnknown(token: String) = TrainingIntentResponse(
            message = "Unknown Error",
            status = TrainingStatus.UNKNOWN,
            token = token
        )
    }
}
