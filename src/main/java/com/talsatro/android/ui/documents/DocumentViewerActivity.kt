/*
 * Shows the document held by DocumentHolder full screen with the system bars hidden, loading its
 * image through Coil and letting the user pinch-zoom and pan it. ZoomPanTransform writes gesture
 * results into three remembered state values that the image's graphics layer reads. The held
 * document is cleared on a real close but kept across configuration changes.
 */
package com.talsatro.android.ui.documents

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import coil.compose.rememberAsyncImagePainter
import coil.size.Scale
import com.talsatro.ui.BaseActivity
import org.koin.android.ext.android.inject
import com.talsatro.base.config.AppConfig
import app.document.DocumentHolder
import app.document.ZoomPanTransform
import viewer.toImageRequest

class DocumentViewerActivity : BaseActivity() {

   companion object {
      const val DEFAULT_FLAG = 0
   }

   private val viewerStateLazy = inject<DocumentHolder>()
   // BaseActivity keeps its own AppConfig private.
   private val appConfigLazy = inject<AppConfig>()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      WindowInsetsControllerCompat(window, window.decorView).apply {
         // Swiping from an edge shows the bars briefly; they then hide again.
         systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
         hide(WindowInsetsCompat.Type.systemBars())
      }

      // Rotation is applied in the graphics layer, so layout still measures and fits the unrotated
      // image.
      val imageRotation = if (appConfigLazy.value.isTablet) 0.0f else 90.0f
      setContent {
// Track zoom scale and pan offsets
         val scale = remember { mutableStateOf(1f) }
         // remember does not survive activity recreation, so a rotation resets zoom to 1 and pan
         // to 0.
         val panX = remember { mutableStateOf(0f) }
         val panY = remember { mutableStateOf(0f) }

         // Load the image asynchronously
         viewerStateLazy.value.document?.let { document ->
            val imageRequest = document.toImageRequest()?.scale(Scale.FIT)?.build()
            // With no held document nothing is composed. A null request still composes the Box,
            // with nothing loaded into the painter.
            val painter = rememberAsyncImagePainter(model = imageRequest, contentScale = ContentScale.Fit)

            Box(
               modifier = Modifier
                  .clip(RectangleShape)
                  .fillMaxSize()
                  .background(Color.Black)
                  .pointerInput(Unit) {
                     // Keyed on Unit, the detector starts once and keeps updating the same state
                     // objects.
                     detectTransformGestures(onGesture = ZoomPanTransform(scale, panX, panY))
                  }
            ) {
               IconButton(onClick = { finish() }, modifier = Modifier.padding(top = 24.dp)) {
                  Icon(Icons.Default.Close, contentDescription = null)
               }
               Image(
                  painter = painter,
                  contentDescription = null,
                  modifier = Modifier
                     .fillMaxSize()
                     .align(Alignment.Center)
                     .graphicsLayer(
                        scaleX = scale.value.coerceIn(1f, 4f), // Apply zoom
                        scaleY = scale.value.coerceIn(1f, 4f),
                        translationX = panX.value,            // Apply pan
                        translationY = panY.value,
                        rotationZ = imageRotation             // Rotate the image
                     ),
                  contentScale = ContentScale.Fit
               )
            }
         }
      }
   }

   override fun onDestroy() {
      super.onDestroy()

      //on close, clear up previous reference
      if (!isChangingConfigurations) {
         viewerStateLazy.value.document = null
      }
   }

}
