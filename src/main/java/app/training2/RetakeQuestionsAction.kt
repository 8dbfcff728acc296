package app.training2

import app.ui.compose2.DialogBuilder

/**
 * OK on the failed-test dialog (LessonActionHandler kind 0): every question is reset for another
 * attempt, the answers are reshuffled where the feature flag allows, and the first question shows
 * again.
 */
class RetakeQuestionsAction(private val target: LessonViewModel) : Function1<DialogBuilder, Unit> {

    override fun invoke(builder: DialogBuilder) {
        val owner = target.also { it.isPlaying = true }
        owner.questions.forEach { question ->
            question.answeredCorrectly = true
            question.questionAnswered = false
            question.answers.forEach { it.attemptedAnswer = false }
        }
        // Shuffling is off in dev mode. It is also off when the flag is false or null, since ==
        // true treats null as off.
        if (!owner.devMode && owner.configRepository.featureFlagsState.value.trainingShuffleOnFail == true) {
            owner.questions = owner.questions.map { question ->
                var index = 0
                question.copy(answers = owner.videoRepository.shuffle(question.answers).map { answer ->
                    answer.copy(answerOrder = index++)
                })
            }
        }
        owner.checkTrainingResult()
    }
}
