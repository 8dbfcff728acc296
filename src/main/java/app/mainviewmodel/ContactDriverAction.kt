package app.mainviewmodel

import androidx.navigation.NavHostController
import com.talsatro.ui.admin.AdminMessagingDriverScreen

/**
 * Opens the conversation with a driver, whose user id is passed (CameraPreviewLambda's branch 1, moved
 * here: the merged class's other branches wait on camera members no class has).
 */
class ContactDriverAction(private val target: NavHostController) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
                // p1 must be a Long; any other type fails the cast.
                target.navigate(AdminMessagingDriverScreen(p1 as Long))
    }
}
