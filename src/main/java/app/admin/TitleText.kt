package app.admin

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.compose2.LocalAppTheme as LocalAppColors

@Composable
fun TitleText(text: String)
{
    Text(
        text = text,
        color = LocalAppColors.current.value.onSurface,
        style = MaterialTheme.typography.h4
    )
}
