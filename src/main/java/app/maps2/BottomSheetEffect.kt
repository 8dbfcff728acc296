/*
 * Lets a coroutine call the sheet's suspending a() function.
 */
package app.maps2

import app.bottomsheet.l0_2

class BottomSheetEffect(val sheet: l0_2) {
    suspend fun run() {
        sheet.a()
    }
}
