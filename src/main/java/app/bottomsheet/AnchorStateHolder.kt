/*
 * Shares one default spring animation spec for Float values, so callers reuse a single instance.
 */
package app.bottomsheet

import androidx.compose.animation.core.SpringSpec

val anchorAnimationSpec = SpringSpec<Float>()
