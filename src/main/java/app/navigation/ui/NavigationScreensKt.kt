/*
 * Renders navigation settings in two forms: a sheet anchored to the bottom of a BoxScope, and a
 * themed scaffold panel. Both pass a NavigationSettings bundle and three caller-supplied
 * composable slots into NavigationSettingsContent. The sheet builds that bundle itself and adds a
 * button that reports ContentCode.MAP through flagUpdate. The panel receives a ready bundle and
 * hands onBack to DismissibleContainer, which puts it on the top bar's back icon.
 */
package app.navigation.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppTheme
import app.ui.compose2.LocalAppTheme
import app.ui2.IconButton
import app.ui2.Surface2
import com.google.accompanist.permissions.ExperimentalPermissionsApi

@ExperimentalPermissionsApi
@Composable
fun BoxScope.NavigationSheet(
    visible : Boolean,
    routeSettings : RouteSettings,
    cameraSettings : CameraSettings,
    mapDisplaySettings : MapDisplaySettings,
    firstContent : @Composable () -> Unit,
    secondContent : @Composable () -> Unit,
    thirdContent : @Composable () -> Unit,
    flagUpdate: FlagUpdateFunction,
    enabled: Boolean
){
    // When hidden, the sheet emits nothing, including the modal button, and skips the remember
    // below.
    if(!visible) return

    // The bundle is rebuilt only when one of the three settings objects changes; otherwise the
    // same instance is reused across recompositions.
    val navigationSettings = remember(key1 = routeSettings, key2 = cameraSettings, key3 = mapDisplaySettings){
        NavigationSettings(
            routeSettings = routeSettings,
            cameraSettings = cameraSettings,
            mapDisplaySettings = mapDisplaySettings
        )
    }

    // ===================== BOTTOM SHEET =======================

    Surface2(
        modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(0.99f).padding(4.dp).sheetStyle(),
        color = LocalAppTheme.current.secondarySurface,
        content = { NavigationSettingsContent(dockState = navigationSettings, firstContent = firstContent, secondContent, thirdContent, flagUpdate, enabled = enabled) }
    )

    // Keyed on flagUpdate so the click lambda keeps its identity until a different callback is
    // passed.
    ModalNavButton(onClick = remember(flagUpdate){{flagUpdate(ContentCode.MAP)}})


}

// ============================ PANEL ===========================================

@Composable
@OptIn(ExperimentalPermissionsApi::class)
fun NavigationSettingsPanel(
    navigationSetting : NavigationSettings,
    firstContent : @Composable () -> Unit,
    secondContent : @Composable () -> Unit,
    thirdContent : @Composable () -> Unit,
    onBack : () -> Unit,
    enabled: Boolean
){

    // Unlike the sheet, the panel passes no flagUpdate to NavigationSettingsContent.
    AppTheme(false) {
        Scaffold(
            titleContent = {NavigationSettingsContent(dockState = navigationSetting, firstContent = firstContent, secondContent, thirdContent, enabled = enabled)},
            action = { DismissibleContainer(onDismiss = onBack) }
        )
    }

}





@Composable
fun DismissibleContainer(onDismiss: () -> Unit){
    // The background uses the same theme surface color as the sheet, and the bar has no elevation.
    val color = LocalAppTheme.current.secondarySurface
    AppTopBar(
        title = NavigationBarComposables.titleContent,
        navigationIcon = {
            IconButton(onClick = onDismiss, content = NavigationBarComposables.backContent)
        },
        containerColor = color,
        elevation = 0,
    )

}
