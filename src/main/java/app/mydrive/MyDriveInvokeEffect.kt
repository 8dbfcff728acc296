/*
 * Calls the given function once, immediately and on the caller's thread.
 */
package app.mydrive

fun MyDriveInvokeEffect(function:()->Unit) {
        function()
}
