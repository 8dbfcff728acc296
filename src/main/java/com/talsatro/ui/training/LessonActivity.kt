package com.talsatro.ui.training

import android.os.Bundle
import androidx.activity.compose.setContent
import app.maps.LessonParametersLambda
import app.training2.LessonViewModel
import app.training2.TrainingScreen
import app.ui.compose2.AppTheme
import app.ui.compose2.HandleViewModelEffects
import com.talsatro.ui.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Required lesson: video, questions and signature (LessonViewModel). The extra extra_no_offline
 * (default true) becomes the view model's isPractice; the result goes back to the caller.
 */
class LessonActivity : BaseActivity() {
    override fun getScreenTag(): String = "TrainingLesson"

    val viewModel: LessonViewModel by viewModel(parameters = { LessonParametersLambda(this).invoke() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.handleFinishFlow()
        setContent {
            // The wrong-answer and failed-test dialogs are the view model's progressState.
            AppTheme { TrainingScreen(viewModel); HandleViewModelEffects(viewModel) }
        }
    }
}
