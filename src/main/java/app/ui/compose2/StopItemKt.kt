/*
 * Draws one entry of a stop list. StopItem wraps StopDetails in the theme and a click target.
 * StopDetails builds a header row, a row of chips and icons, and a footer. The header row holds
 * the marker, a text column, a status column and an optional selection icon. StopRow chooses the
 * marker shape from the stop's flags and type and centres the stop number on it. Each marker
 * function fills a square canvas that is size dp on a side.
 */
package app.ui.compose2

import app.ui.compose2.LocalAppTheme as LocalAppColors
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.base.R as BaseR
import app.core.R as CoreR
import com.talsatro.base.api.models.packages.SignatureLevel

/**
 * Draws a rounded rectangle over the whole size-by-size dp canvas, with a corner radius that
 * C0.J1_2.g derives from size; pass a stroke style to outline the shape instead of filling it.
 */
@Composable
public fun DeliveryStopMarker(size: Float, color: Color, style: DrawStyle = Fill) {
  val cornerRadius = C0.J1_2.g(size)
  Canvas(modifier = Modifier.size(size.dp)) {
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(cornerRadius),
        style = style,
    )
  }
}

/**
 * Tapping reports this stop to onClick. The selected flag becomes expanded, so only the selected
 * item shows the selection icon. showActions stays false, so the title-first text layout is used.
 */
@Composable
public fun StopItem(stop: StopDisplay, selected: Boolean, onClick: (StopDisplay) -> Unit) {
  AppTheme(false) {
    Box(modifier = Modifier.clickable { onClick(stop) }) {
      StopDetails(
          stop = stop,
          expanded = selected,
      )
    }
  }
}

@Composable
public fun StopDetails(
  stop: StopDisplay,
  expanded: Boolean = false,
  showActions: Boolean = false,
) {
  Column(
      modifier = Modifier
          .fillMaxWidth()
          .padding(16.dp),
  ) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
      StopRow(
          size = 30f,
          stop = stop,
      )
      SpacerMedium()
      Column(
          modifier = Modifier
              .weight(1f),
      ) {
        val addressLine1 = stop.addressLine1
        // With showActions, the address lines take the place of the title; a null line is skipped,
        // but an empty non-null line still produces an empty Text.
        if (showActions) {
          addressLine1?.let {
            Text(
                text = it,
                color = LocalAppColors.current.scheme.g,
                style = MaterialTheme.typography.k,
            )
          }
          val addressLine2 = stop.addressLine2
          addressLine2?.let {
            Text(
                text = it,
                color = LocalAppColors.current.scheme.g,
                style = MaterialTheme.typography.k,
            )
          }
          // Fall back to the title when there is no address to show
          if (addressLine2.isNullOrEmpty() && addressLine1.isNullOrEmpty()) {
            Text(
                text = stop.title,
                color = LocalAppColors.current.scheme.g,
                style = MaterialTheme.typography.k,
            )
          }
        } else {
          Text(
              text = stop.title,
              color = LocalAppColors.current.scheme.g,
              style = MaterialTheme.typography.k,
          )
          addressLine1?.let {
            Text(
                text = it,
                color = LocalAppColors.current.scheme.g,
                style = MaterialTheme.typography.g,
            )
          }
          Text(
              text = stop.subtitle,
              color = LocalAppColors.current.scheme.g,
              style = MaterialTheme.typography.g,
          )
        }
      }
      // Right-hand status column, aligned to the end with 4dp gaps: subtitle, time, badge.
      Column(
          verticalArrangement = Arrangement.spacedBy(4.dp),
          horizontalAlignment = Alignment.End,
      ) {
        StopSubtitle(stop)
        StopTime(stop)
        StopBadge(stop)
      }
      if (expanded) {
        SpacerSmall()
        // The glyph follows stop.isSelected rather than expanded, so an expanded item can show
        // either F0.f_2 or F0.g_2.
        Icon(
            imageVector = if (stop.isSelected) F0.f_2.a() else F0.g_2.a(),
            contentDescription = "Selection indicator",
            modifier = Modifier.size(20.dp),
        )
      }
    }
    SpacerMedium()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      // packageCount serves as both the plural quantity and the format argument; for example, 3
      // selects the plural form and fills in 3.
      StopInfoChip(
          pluralStringResource(BaseR.plurals.packages_format, stop.packageCount, stop.packageCount),
          "Packages",
          painterResource(CoreR.drawable.package_2_24px),
      )
      StopInfoChip(
          stringResource(BaseR.string.sid_format, stop.sid.value),
          "SID",
          painterResource(CoreR.drawable.shelves_24px),
      )
      WeightSpacer()
      if (stop.isBusiness) {
        Icon(
            painter = painterResource(CoreR.drawable.b_circle_24px),
            contentDescription = "Business",
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.g,
        )
      }
      // Any signature level other than NONE shows the pen icon; the business icon above depends
      // only on isBusiness, so both icons can appear together.
      if (stop.signatureLevel != SignatureLevel.NONE) {
        Icon(
            painter = painterResource(CoreR.drawable.ink_pen_24px),
            contentDescription = "Signature",
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.g,
        )
      }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 44.dp),
    ) {
      // The second argument is true only while the stop has started and not completed, meaning
      // startedAt is set and completedAt is null.
      StopFooter(stop, stop.startedAt != null && stop.completedAt == null)
    }
  }
}

@Composable
public fun PickupStopMarker(
  size: Float,
  color: Color,
  style: DrawStyle = Fill,
) {
  Canvas(modifier = Modifier.size(size.dp)) {
    // A radius of half the side fills the canvas edge to edge; for example, size 30 gives a 30dp
    // box and a 15dp radius.
    drawCircle(
        color = color,
        radius = size.dp.toPx() / 2,
        style = style,
    )
  }
}

/**
 * Shows the stop's number on top of the marker shape for the stop.
 */
@Composable
public fun StopRow(
  size: Float,
  stop: StopDisplay,
) {
  Box(
      modifier = Modifier.size(size.dp),
      contentAlignment = Alignment.Center,
  ) {
    // The stop's own markerColor, mapped through Lc.b_2.b, overrides the theme's default marker
    // colour.
    val color = if (stop.markerColor != null) {
      Lc.b_2.b(stop.markerColor)
    } else {
      LocalAppColors.current.defaultMarker
    }
    // useAlternateMarker takes precedence over the stop type; any type other than delivery or
    // pickup draws no shape, so only the number shows.
    if (stop.useAlternateMarker) {
      SelectedStopMarker(
          size = size,
          color = color,
      )
    } else {
      when (stop.type) {
        StopType2.DELIVERY_STOP -> DeliveryStopMarker(
            size = size,
            color = color,
        )
        StopType2.PICKUP_STOP -> PickupStopMarker(
            size = size,
            color = color,
        )
        else -> {}
      }
    }
    // Numbers longer than two characters get the smaller font; for example, 99 stays at 12sp while
    // 100 or -12 drops to 10.5sp.
    val fontSize = if (stop.number.toString().length > 2) 10.5.sp else 12.sp
    // Id.H_2.i derives the text colour from the marker colour; on the alternate marker the number
    // is pushed down by 12dp.
    Text(
        text = stop.number.toString(),
        modifier = if (stop.useAlternateMarker) Modifier.padding(top = 12.dp) else Modifier,
        color = Id.H_2.i(color),
        style = MaterialTheme.typography.k.copy(fontSize = fontSize),
    )
  }
}

/**
 * Fills the whole size-by-size dp canvas with a plain square in the given style.
 */
@Composable
public fun SelectedStopMarker(
  size: Float,
  color: Color,
  style: DrawStyle = Fill,
) {
  Canvas(modifier = Modifier.size(size.dp)) {
    drawRect(
        color = color,
        size = Size(size.dp.toPx(), size.dp.toPx()),
        style = style,
    )
  }
}
