/*
 * Draws the full-screen logo shown by the route activity: a box filled with the theme's logo
 * background color, with the white logo image centered inside it.
 */
package com.talsatro.ui.route

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.R
import app.ui.compose2.LocalAppTheme

@Composable
fun LogoImage() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppTheme.current.logoBackground, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // The content description comes from a string resource so screen readers announce the
        // logo. The 16dp padding keeps the image off the edges, and the 7.008333 width-to-height
        // ratio is applied inside that padding.
        Image(
            painter = painterResource(R.drawable.full_logo_white),
            contentDescription = stringResource(R.string.content_talsatro_logo),
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .aspectRatio(7.008333F)
        )
    }

}
