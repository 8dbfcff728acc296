/*
 * Renders the offline map list screen from the view model's state. OfflineMapsScreen collects
 * uiState and passes it, inside AppTheme, to OfflineMapsScreenBody. OfflineMapsContent then picks
 * a list, a notice or a spinner from the Result, and MapList draws one row per package. Each row's
 * status chip, size text and trailing button are chosen from the package's PackageStatus. The
 * three callbacks are passed down unchanged, so a click reaches the caller with the tapped
 * package.
 */
package app.offlinemaps.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ListItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.result.Result
import app.ui.compose2.AppTheme
import app.ui.compose2.ChipComponents.OutlinedStopChip
import app.ui.compose2.loadingIndicatorSize
import com.talsatro.android.R
import navigation.mydrive.MyDriveActions

@Composable
public fun OfflineMapsScreen(viewModel: OfflineMapsViewModel, actions: MyDriveActions): Unit {
  // Reading uiState through collectAsState makes this screen recompose whenever the view model
  // publishes a new Result.
  val uiState by viewModel.uiState.collectAsState()
  AppTheme(false) {
    OfflineMapsScreenBody(viewModel, actions, uiState)
  }
}
@Composable
fun OfflineMapsContent(
  data: Result<List<OfflineMapPackage>>,
  paddingValues: PaddingValues,
  onDownload: Function1<OfflineMapPackage, Unit>,
  onDelete: Function1<OfflineMapPackage, Unit>,
  onCancel: Function1<OfflineMapPackage, Unit>
) {
  // Only Success carries a list. Error shows a fixed notice, and any other Result, such as the
  // initial Loading, falls through to the spinner.
  if(data is Result.Success) {
     MapList(paddingValues, data.data, onDownload, onDelete, onCancel)
  }
  else if(data is Result.Error) {
     NoticeText()
  }
  else {
     LoadingIndicator()
  }
}
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MapList(
  paddingValues: PaddingValues,
  nodes: List<OfflineMapPackage>,
  onDownload: Function1<OfflineMapPackage, Unit>,
  onDelete: Function1<OfflineMapPackage, Unit>,
  onCancel: Function1<OfflineMapPackage, Unit>
) {
  // The caller's padding is applied to the whole list, not to each row.
  LazyColumn(Modifier.padding(paddingValues)) {
    // No key is given, so rows are tracked by their position in nodes.
    items(nodes) { pkg ->
      ListItem(
        text = { Text(pkg.name) },
        secondaryText = {
          Row {
            // Both labels sit in one Row, and the chip carries its own end padding to keep it
            // apart from the size text.
            StatusLabel(pkg)
            SizeLabel(pkg)
          }
        },
        trailing = { ActionButton(pkg, onDownload, onDelete, onCancel) }
      )
    }
  }
}
@Composable
fun LoadingIndicator() {
  Box(Modifier.padding(16.dp).fillMaxWidth(1.0f), contentAlignment = Alignment.Center) {
    CircularProgressIndicator(Modifier.size(loadingIndicatorSize()))
  }
}
@Composable
fun NoticeText() {
  Text(stringResource(R.string.mmf_notice_text), Modifier.padding(16.dp))
}
@Composable
fun ActionButton(
  pkg: OfflineMapPackage,
  onDownload: Function1<OfflineMapPackage, Unit>,
  onDelete: Function1<OfflineMapPackage, Unit>,
  onCancel: Function1<OfflineMapPackage, Unit>
) {
  // Uninstalling, installing and the two update states fall to the empty else branch, so those
  // rows show no button.
  when(pkg.status) {
    // A failed package gets the same download button as an uninstalled one, so the user can retry
    // it.
    PackageStatus.NOT_INSTALLED, PackageStatus.ERROR -> IconButton(onClick = { onDownload.invoke(pkg) }) {
      Icon(Icons.Default.Download, contentDescription = null)
    }
    PackageStatus.INSTALLED -> IconButton(onClick = { onDelete.invoke(pkg) }) {
      Icon(Icons.Default.Delete, contentDescription = null)
    }
    // Queued and downloading packages share the cancel action.
    PackageStatus.DOWNLOADING, PackageStatus.QUEUED -> IconButton(onClick = { onCancel.invoke(pkg) }) {
      Icon(Icons.Default.Close, contentDescription = null)
    }
    else -> {}
  }
}
@Composable
fun StatusLabel(pkg: OfflineMapPackage) {
  val status = pkg.status
  // This when lists every status with no else branch, so adding a PackageStatus value stops the
  // build until it is given a label here.
  val label = when(status) {
    PackageStatus.NOT_INSTALLED -> stringResource(R.string.mmf_status_not_installed)
    PackageStatus.DOWNLOADING -> stringResource(R.string.mmf_status_downloading)
    PackageStatus.QUEUED -> stringResource(R.string.mmf_status_queued_for_install)
    PackageStatus.INSTALLED -> stringResource(R.string.mmf_status_installed)
    PackageStatus.ERROR -> stringResource(R.string.mmf_status_error)
    PackageStatus.UNINSTALLING -> stringResource(R.string.mmf_status_deleting)
    PackageStatus.INSTALLING -> stringResource(R.string.mmf_status_installation_queued)
    PackageStatus.DOWNLOADING_UPDATES, PackageStatus.INSTALLING_UPDATES -> stringResource(R.string.mmf_status_updating)
  }
  // Installed uses a fixed color literal instead of a theme color. Error uses the theme's error
  // color, and every other status uses the primary color.
  val color = when(status) {
    PackageStatus.INSTALLED -> Color(0xFF4EBE41)
    PackageStatus.ERROR -> MaterialTheme.colors.error
    else -> MaterialTheme.colors.primary
  }
  OutlinedStopChip(Modifier.padding(end = 8.dp), label, color)
}
@Composable
fun SizeLabel(pkg: OfflineMapPackage) {
  val sizeBytes = pkg.sizeBytes
  when(pkg.status) {
    // Bytes are divided by 1048576 to give mebibytes, so 52428800 bytes shows as 50.0. Queued
    // packages also show installationProgress, just like downloading ones.
    PackageStatus.DOWNLOADING, PackageStatus.QUEUED -> Text(stringResource(R.string.mmf_progress_downloading, pkg.installationProgress, sizeBytes / 1048576.0f))
    // Only these three statuses show the plain size. The remaining statuses show no size text.
    PackageStatus.NOT_INSTALLED, PackageStatus.ERROR, PackageStatus.INSTALLED -> Text(stringResource(R.string.mmf_size_format, sizeBytes / 1048576.0f))
    else -> {}
  }
}
