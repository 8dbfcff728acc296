package com.talsatro.ui.trainingonly

import analytics.CompositeAnalyticsTracker
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dalnotro.LoginRoutine
import app.dalnotro.TrainingOnlyViewModel
import app.maps.OpenLessonAction
import app.support3.collectStateEventFlow
import app.ui.compose2.HandleViewModelEffects
import com.talsatro.ui.BaseActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Training-only mode for partner apps: started with the extra com.talsatro.android.extra.IPC, it
 * signs in (LoginRoutine), lists the trainings, opens the lessons and hands the result back to the
 * calling app.
 */
class TrainingOnlyActivity : BaseActivity() {
    override fun getScreenTag(): String = "TrainingOnly"

    val viewModel: TrainingOnlyViewModel by viewModel()


    /** Lessons open on top; the list follows the training repository, so the result needs no handling. */
    val lessonLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.handleFinishFlow()
        lifecycleScope.launch {
            collectStateEventFlow(viewModel.eventChannel, OpenLessonAction(this@TrainingOnlyActivity), ConsumeLaunchTrainingRef(viewModel))
        }
        if (savedInstanceState == null) {
            val intent = intent
            viewModel.viewModelScope.launch { LoginRoutine(viewModel, intent).run() }
        }
        setContent {
            val hasItemsState = remember { mutableStateOf(false) }
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                with(TrainingOnlyBoxContent(viewModel.uiStateFlow.value, this@TrainingOnlyActivity, hasItemsState)) {
                    invoke()
                }
            }
            // The notice to read the announcements first is the view model's progressState.
            HandleViewModelEffects(viewModel)
        }
    }

    /** Marks the launch-training event consumed once the lesson has been opened. */
    class ConsumeLaunchTrainingRef(private val viewModel: TrainingOnlyViewModel) : () -> Unit {
        override fun invoke() = viewModel.consumeLaunchTraining()
    }
}
