/*
 * Three outcomes of reading an incoming intent: a usable IntentInfo, a failure with no IntentInfo,
 * or a failure that still knows its caller.
 */
package com.talsatro.base.mlx

sealed class IntentParseResult {
    data class Success(val intentInfo: IntentInfo) : IntentParseResult()
    data class ParseFailure(val trainingIntentResponse: TrainingIntentResponse) : IntentParseResult()
    data class Failure(val intentInfo: IntentInfo, val trainingIntentResponse: TrainingIntentResponse) : IntentParseResult()
}
