/*
 * Composable content for an animated visibility block that shows either a connection banner or the
 * details of a time-off request, chosen by kind. Kind 0 reads data as a ConnectionState and extra
 * as PaddingValues. Any other kind reads data as a TimeOffRequest and extra as its click callback.
 * A data or extra value of the wrong type for its kind throws ClassCastException when composed.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.network.ConnectionState
import app.timeoff.TimeOffRequestViews
import com.talsatro.base.api.models.schedule.TimeOffRequest

/**
 * Animated content: either the connection state row or the time-off request details.
 */
class AnimatedVisibilityContent2(
    private val kind: Int,
    private val data: Any,
    private val extra: Any,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val kind = this.kind
        if (kind == 0) {
            // The casts run on every recomposition, so a mismatched pair fails as soon as this
            // content is composed, not when it is built.
            ConnectionBanner(data as ConnectionState, extra as PaddingValues)
        } else {
            // Generic parameter types are erased, so this cast only checks that extra is a
            // one-argument function. A lambda expecting another argument type fails later, when it
            // is invoked.
            @Suppress("UNCHECKED_CAST")
            val onClick = extra as (TimeOffRequest) -> Unit
            // This branch takes every kind other than 0, so 1, 2 and -1 all show request details.
            TimeOffRequestViews.RequestDetails(
                data as TimeOffRequest,
                onClick,
            )
        }
    }
}
