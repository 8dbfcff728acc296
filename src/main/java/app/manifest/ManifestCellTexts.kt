package app.manifest

import app.ui.compose2.StopDisplay
import com.talsatro.android.R

/** The manifest row's attempt chip text (renderCell's COMPLETED column). */
val StopDisplay.attemptedPressed: Int get() = R.string.action_attempted

/** The manifest row's scan chip text (POD on): scan delivery, or scan pick-up for a pick-up. */
val StopDisplay.deliveredPressed: Int get() = actionScanDelivery
