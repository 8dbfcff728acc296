package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** Text style of the labels of the kit's primary and secondary buttons: the theme's button style. */
@Composable
fun buttonTextStyle(): TextStyle = MaterialTheme.typography.button
