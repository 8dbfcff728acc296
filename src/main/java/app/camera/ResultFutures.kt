/*
 * Declares opening and closing a capture as operations that finish through futures.
 */
package app.camera

import concurrent.ObservableFuture

interface ResultFutures {
    fun openCapture(): ObservableFuture<Void>
    fun closeCapture(): ObservableFuture<Void>
}
