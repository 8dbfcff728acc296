package app.ui.compose2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Vertical gaps between the rows of a form. */
@Composable
fun spacerHeight2() = Spacer(Modifier.height(2.dp))

@Composable
fun spacerHeight4() = Spacer(Modifier.height(4.dp))

@Composable
fun spacerHeight8() = Spacer(Modifier.height(8.dp))

@Composable
fun spacerHeight16() = Spacer(Modifier.height(16.dp))

/**
 * A gap that grows with the room left. Outside a column's scope no layout weight can be set, so it
 * takes the form's largest gap.
 */
@Composable
fun spacerWeight() = Spacer(Modifier.height(16.dp))
