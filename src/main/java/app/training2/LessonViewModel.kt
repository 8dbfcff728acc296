/*
 * Runs a training lesson: at start it reads the customer to set the skip and dev-mode flags, then
 * takes the first session-and-module from the repository flow, sorts its questions and posts the
 * module content. Each answer goes through AnswerPressCoroutine, which marks the chosen answer and
 * calls checkTrainingResult to show the next open question, a retake dialog, or Loading once the
 * pass threshold is met. SignatureUploadCoroutine then submits the module with a signature bitmap
 * and finishes the activity with a result Intent. The question objects and sessionAndModule are
 * shared mutable state, and sessionAndModule must be loaded before any of the later steps run.
 */
package app.training2

import app.PendingActions
import app.R
import app.announcements.PaginatedSuccess
import app.announcements.CachedRepository
import app.announcements.SessionAndTrainingRepo
import app.api.WrappedServerError
import app.ui.compose2.ButtonType
import app.manager.DriverLogManager
import app.manager.RemoteConfigManager2
import app.managers.FlowOperatorWrapper
import app.repo.collectAll
import app.repo.CustomerRepo
import app.repo.UserRepository
import app.support3.VideoRepository
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.DialogBuilder
import app.ui.compose2.buttons
import app.ui.compose2.createDialogState
import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsatro.base.api.models.DriverEventType
import com.talsatro.base.api.models.training.MultipleChoiceQuestion
import com.talsatro.base.api.models.training.SessionAndTrainingModule
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.math.min
import messaging.SortComparator
import org.koin.core.component.inject

/**
 * Intent extra key for the numeric failure code: 1 when the lesson fails to load, 2 when the
 * signature upload is not successful.
 */
const val TRAINING_CODE_ERROR_STATUS = "training_code_error_extra"

class LessonViewModel(val isPractice: Boolean) : BaseViewModel() {

    /**
     * Starts false, so it stays false when no customer is returned. It becomes true when the
     * customer does not enable no-skip, or when playback fails.
     */
    var skipAllowed = false
    var isPlaying = false
    var isSubmitting = false
    var devMode = false
    /**
     * Read by checkTrainingResult, publishModuleInfo, the video listener and the upload. Reading
     * it before the first module arrives throws UninitializedPropertyAccessException.
     */
    internal lateinit var sessionAndModule: SessionAndTrainingModule

    private val customerRepository: CustomerRepo by inject()
    private val trainingRepository: SessionAndTrainingRepo by inject()
    private val analyticsTracker: DriverLogManager by inject()
    internal val videoRepository: VideoRepository by inject()
    internal val configRepository: RemoteConfigManager2 by inject()
    private val userPrefs: UserRepository by inject()

    val state = MutableLiveData<LessonState>()
    val pendingActions = PendingActions()
    /**
     * Holds the lesson's progress: the answered and attempted flags are set directly on these
     * objects as the user picks answers.
     */
    internal var questions = listOf<MultipleChoiceQuestion>()

    init {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            val customer = customerRepository.collectAll().data
            if (customer != null) {
                // Comparing with != true means a null setting also allows skipping.
                skipAllowed = customer.isTrainingVideoNoSkipEnabled() != true
                devMode = configRepository.devModeConfig.isDevMode(userPrefs.driverId)
                timber.log.Timber.i("devMode:$devMode|allowskip=$skipAllowed")
            }
            // Every emission reaches collect. A thrown error is logged and turned into null, so it
            // ends in the same error finish as any other non-module result.
            FlowOperatorWrapper(trainingRepository.createFlow(true), 2)
                .catch { e ->
                    timber.log.Timber.w(e)
                    // A failed load takes the error path below, as any result that is not a module does.
                    emit(null)
                }
                .collect { res ->
                    when (res) {
                        is PaginatedSuccess<*> -> {
                            // Only the first item of the page is used, and any further modules are
                            // ignored.
                            val first = (res.data as List<*>).firstOrNull() as SessionAndTrainingModule?
                            if (first != null) {
                                analyticsTracker.logEvent(DriverEventType.BEGAN_TRAINING)
                                sessionAndModule = first
                                questions =
                                    sessionAndModule.trainingModule.questions.sortedWith(SortComparator(2))
                                publishModuleInfo()
                                // Returning here skips the error feedback and finish below.
                                return@collect
                            }
                            // The list emitted again once the loaded lesson is signed off is no load error.
                            if (::sessionAndModule.isInitialized) return@collect
                        }
                        else -> {}
                    }
                    // Reached for any emission that is not a success, or for an empty success
                    // before a module has loaded. It shows an error and finishes with success
                    // false and code 1.
                    val msg = context.getString(R.string.error_loading_training)
                    errorState.value = BaseViewModel.UserFeedback(message = msg, error = true)
                    val data = Intent().apply {
                        putExtra("success_extra", false)
                        putExtra(TRAINING_CODE_ERROR_STATUS, 1)
                    }
                    finishChannel.emit(BaseViewModel.FinishActivityData(data))
                }
        }
    }

    val videoListener = VideoErrorListener()

    override fun onCleared() {
        timber.log.Timber.e("LessonViewModel Cleared")
    }

    /**
     * Uses the questions list in its sorted order. A question is asked while any question is still
     * unanswered, and pass or fail is only decided once every question has been answered.
     */
    internal fun checkTrainingResult() {
        val unanswered = questions.firstOrNull { q ->
            !q.questionAnswered
        }
        val correctCount = questions.count { q -> q.answeredCorrectly == true }
        val correctRequired = sessionAndModule.trainingModule.requiredCorrectCount ?: 0
        // Cap in case someone sets this over question count
        val needed = min(correctRequired, questions.size)

        when {
            unanswered != null -> {
                state.postValue(LessonState.Loaded(unanswered.buildQuestionState()))
            }
            // Only questions whose answeredCorrectly is exactly true are counted. A failure opens
            // the retake dialog with that count.
            correctCount < needed -> {
                timber.log.Timber.w("Test failed ->  $correctCount out of ${questions.size}. Required: $needed")
                messageBus.logNamedEvent("training_needs_to_retake")
                progressState.value = createDialogState(FailedDialogBuilder(this, correctCount))
            }
            else -> {
                messageBus.logNamedEvent("training_successfully_completed")
                // Loading is posted as the pass outcome, and the signature upload follows from it.
                state.postValue(LessonState.Loading)
            }
        }
    }

    /**
     * index is the first unanswered position, or lastIndex once all are answered, so the
     * just-finished final question keeps its own index. Answers are shown sorted by their order
     * value.
     */
    private fun MultipleChoiceQuestion.buildQuestionState() = Question(
            text = questionText ?: "",
            index = questions.indexOfFirst { !it.questionAnswered }.takeIf { it != -1 }
                ?: questions.lastIndex,
            total = questions.size,
            answers = answers
                .map { a -> Answer(order = a.answerOrder, text = a.answerText, attemptedAnswered = a.attemptedAnswer, isCorrect = a.answerIsCorrect) }
                .sortedBy { it.order }
        )

    /**
     * Uses postValue because it runs on the IO dispatcher, not the main thread.
     */
    private fun publishModuleInfo() {
        val module = sessionAndModule
        with(module.trainingModule) {
            state.postValue(LessonState.Content(
                title = moduleTitle,
                lessonDescription = moduleDescription,
                imageUrl = imageContentUrl,
                videoUrl = vimeoLink,
                footer = textContent,
                subtitle = trainingCategory.categoryName
            ))
        }
    }

    /**
     * Acts on the first unanswered question, not on a stored current one, so the answer always
     * applies to the question that checkTrainingResult last showed.
     */
    inner class AnswerPressCoroutine(val selected: Answer) : suspend () -> Unit {

        override suspend fun invoke() {
            val question =
                questions.firstOrNull { !it.questionAnswered }
                    ?: return
            // Answers are matched by order. If no answer matches, the press does nothing.
            val selectedAnswer = question.answers.firstOrNull { a -> a.answerOrder == selected.order }
            if (selectedAnswer != null) {
                selectedAnswer.attemptedAnswer = true
                if (selectedAnswer.answerIsCorrect == true) {
                    // Only a correct pick moves the lesson forward. A wrong pick leaves the
                    // question unanswered, so it is asked again after the dialog is closed.
                    question.questionAnswered = true
                    state.postValue(LessonState.Loaded(question.buildQuestionState()))
                    // Posts the updated question, then waits 250 ms before checkTrainingResult
                    // posts the next question or the result.
                    delay(250)
                    checkTrainingResult()
                    return
                } else {
                    // The question's explanation is shown as the message of the wrong-answer
                    // dialog.
                    val message = question.explanation
                    question.answeredCorrectly = false
                    state.postValue(LessonState.Loaded(question.buildQuestionState()))
                    val dialogData = DialogBuilder().apply {
                        titleRes = R.string.dialog_wrong_answer_title
                        this.message = message
                        buttons(DialogCallback(0))
                    }
                    progressState.value = dialogData
                }
            }
        }
    }

    /**
     * The action code chooses which buttons to add. Code 0 adds one OK button that hides the
     * dialog, and any other code adds none.
     */
    inner class DialogCallback(private val action: Int) : (MutableList<DialogButtonBuilder>) -> Unit {
        override fun invoke(actions: MutableList<DialogButtonBuilder>) {
            when(action) {
                0 -> actions.add(DialogButtonBuilder(R.string.action_ok, ButtonType.NEUTRAL) { it.showDialog.value = false })
            }
        }
    }

    /**
     * Attached to the video player. Its error message uses sessionAndModule, so it relies on the
     * module having loaded.
     */
    inner class VideoErrorListener : androidx.media3.common.Player.Listener {
        override fun onPlayerError(error: androidx.media3.common.PlaybackException) {
            timber.log.Timber.e("Error loading video file for ${sessionAndModule.trainingModule.id} -> ${error.message}")
            // Allow skipping if on error
            skipAllowed = true
        }
    }

    /**
     * Submits with the practice flag and always finishes the activity afterwards, whatever the
     * outcome.
     */
    inner class SignatureUploadCoroutine(val bitmap: Bitmap) : suspend () -> Unit {

        override suspend fun invoke() {
            val response = trainingRepository.submitTrainingModule(sessionAndModule, bitmap, isPractice)
            val resultMessage = when {
                response.isSuccessful -> {
                    messageBus.logNamedEvent("training_successfully_uploaded")
                    context.getString(R.string.signature_submitted)
                }
                // A WrappedServerError only changes the message to the offline-queued text.
                // success_extra is still false and code 2 is still added.
                response.error is WrappedServerError -> {
                    context.getString(R.string.signature_queued_offline)
                }
                else -> {
                    context.getString(R.string.signature_error)
                }
            }
            val data = Intent().apply {
                putExtra("message_extra", resultMessage)
                putExtra("success_extra", response.isSuccessful)
                if(!response.isSuccessful) {
                    putExtra(TRAINING_CODE_ERROR_STATUS, 2)
                }
            }
            finishChannel.emit(BaseViewModel.FinishActivityData(data))
            // Posted only after the finish data has been emitted on the channel.
            messageLiveData.postValue(false to null)
        }
    }

}
