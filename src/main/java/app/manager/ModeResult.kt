/*
 * Sealed set of four result states; only Failure carries data, an ApiError.
 */
package app.manager

import app.api.ApiError

sealed class ModeResult {
    class Success : ModeResult()

    class Failure(val error: ApiError) : ModeResult()

    class Loading : ModeResult()

    class Idle : ModeResult()
}
