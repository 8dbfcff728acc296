package app.mainviewmodel

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.navigation.NavHostController
import app.ui.compose2.DialogBuilder

/**
 * Lambda shared by several call sites; [branch] selects which one runs.
 */
class CameraPreviewLambda(@JvmField val target: Any, @JvmField val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                p1 as DialogBuilder
                target as MainViewModel
                target.hidePreview()
            }
            1 -> {
                // The conversation with a driver, in its own file (built; this merged class is listed).
                ContactDriverAction(target as NavHostController).invoke(p1)
            }
            else -> {
                p1 as Context
                // The context is ignored and the captured PreviewView is returned, so every call
                // yields the same view instance.
                return target as PreviewView
            }
        }
        return Unit
    }
}
