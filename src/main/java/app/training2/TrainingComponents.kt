/*
 * Renders the question screen inside the app theme and reports a screen view named
 * TrainingQuestion. Each answer is drawn as a rounded full-width surface whose colors follow its
 * answered state, with the press handled by the button content.
 */
package app.training2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.analytics.TrackScreenView
import app.resources.R
import app.ui.compose2.AppTheme

object TrainingComponents {
    @Composable
    fun QuestionScreen(
        question: Question,
        paddingValues: PaddingValues,
        onAnswerPress: (Answer) -> Unit,
    ) {
        // The screen view call sits outside the themed content and runs on each composition of
        // this screen.
        AppTheme(false) {
            QuestionCardContent(paddingValues, question, onAnswerPress)()
        }
        TrackScreenView("TrainingQuestion")
    }

    @Composable
    fun AnswerItem(
        answer: Answer,
        onClick: (Answer) -> Unit,
    ) {
        // Branch order matters: an attempted wrong answer gets error colors, an attempted right
        // one green with white text, and an untried one the lighter background with surface text.
        val answerState = when {
            answer.attemptedAnswered && !answer.isCorrect -> MaterialTheme.colors.error to MaterialTheme.colors.onError
            answer.attemptedAnswered -> colorResource(R.color.correct_green) to Color.White
            else -> colorResource(R.color.background_lighter) to MaterialTheme.colors.onSurface
        }
        val backgroundColor = answerState.first
        val contentColor = answerState.second

        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(15),
            color = backgroundColor,
        ) {
            // The button content receives the foreground color chosen above.
            AnswerButtonLambda(onClick, answer, contentColor)()
        }
    }

}
