package announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.header.SheetHeader
import app.resources.R
import app.tracking.TrackScreen
import com.talsatro.base.api.models.announcements.Announcement
import com.talsatro.ui.trainingonly.AnnouncementBackPressedFunction
import com.talsatro.ui.trainingonly.AnnouncementPressedFunction

class TrainingOnlyMenuContent(
    val onBackPressed: AnnouncementBackPressedFunction,
    val announcement: Announcement?,
    val announcements: List<Announcement>,
    val onItemClick: AnnouncementPressedFunction
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // When the changed flags match and the composer is skipping, the whole column is kept as
        // it is.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Column with the default arrangement and alignment, laid out inline
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p1, 0)
            val keyHash = p1.compoundKeyHash
            val localMap = p1.currentCompositionLocalMap
            val modifier = p1.materializeModifier(Modifier)
            if (p1.applier !is Applier<*>) {
                invalidApplier()
            }
            p1.startReusableNode()
            // A new node is created on first insertion. On recomposition the existing node is
            // reused.
            if (p1.inserting) {
                p1.createNode(ComposeUiNode.Constructor)
            } else {
                p1.useNode()
            }
            Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The composite key hash is stored and applied only when it is new or changed, which
            // avoids a node update on every pass.
            if (p1.inserting || p1.rememberedValue() != keyHash) {
                p1.updateRememberedValue(keyHash)
                p1.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(p1).set(modifier, ComposeUiNode.SetModifier)
            SheetHeader(R.string.announcement_menu_title, null, 0L, null, onBackPressed, p1, 0, 14)
            val selected = announcement
            // Each branch has its own group key, so the card and the list keep separate state.
            // Both report the same screen name.
            if (selected != null) {
                p1.startReplaceableGroup(1283436058)
                TrackScreen("TrainingOnlyAnnouncementList", null, null, p1, 6, 14)
                AnnouncementCard(selected, p1, Announcement.`$stable`)
                p1.endReplaceableGroup()
            } else {
                p1.startReplaceableGroup(1283645308)
                TrackScreen("TrainingOnlyAnnouncementList", null, null, p1, 6, 14)
                AnnouncementList(announcements, onItemClick, p1, 8)
                p1.endReplaceableGroup()
            }
            // Closes the node opened by startReusableNode, so the two calls must stay paired.
            p1.endNode()
        }
    }
}
