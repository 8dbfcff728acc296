package unnamed

import androidx.navigation.NavController

/** Opens an announcement's details screen by id (ShiftActionHandler variant 8). */
class OpenAnnouncementDetails(private val navController: NavController) : (Long) -> Unit {
    override fun invoke(announcementId: Long) {
        // This is a literal, case-sensitive replacement, not a regex. For example, id 42
        // gives "announcementDetails/42".
        val route = "announcementDetails/{announcementId}".replace("{announcementId}", announcementId.toString(), false)
        navController.navigate(route)
    }
}
