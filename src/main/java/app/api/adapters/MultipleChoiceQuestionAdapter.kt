package app.api.adapters

import app.logging.core.AbstractLogger
import com.talsatro.base.api.models.training.MultipleChoiceQuestion

/**
 * Built on AbstractLogger rather than ClassJsonAdapter, keyed by MultipleChoiceQuestion.
 */
class MultipleChoiceQuestionAdapter : AbstractLogger(MultipleChoiceQuestion::class)
