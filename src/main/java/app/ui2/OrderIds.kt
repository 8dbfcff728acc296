package app.ui2

import androidx.compose.ui.graphics.Color
import app.R
import app.SidInfo

/**
 * A stop's SID as its chip shows it: the SID text (empty when the stop has none) on the plain
 * outlined chip, white with the primary text colour; sidNumber is the SID's digits, 0 when it has
 * none.
 */
fun String?.toOrderId(): SidInfo {
    val sid = this.orEmpty()
    return SidInfo(
        sid = sid,
        bgColorRes = R.color.white,
        textColorRes = R.color.primary_text,
        bgColor = Color(0xFFFFFFFF),
        textColor = Color(0xDE000000),
        isStriped = false,
        sidNumber = sid.filter { it.isDigit() }.toIntOrNull() ?: 0
    )
}
