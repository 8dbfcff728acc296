package app.api.adapters

import app.logging.core.AbstractLogger
import com.talsatro.base.api.models.training.TrueFalseQuestion

/**
 * Built on AbstractLogger rather than ClassJsonAdapter, keyed by TrueFalseQuestion.
 */
class TrueFalseQuestionAdapter : AbstractLogger(TrueFalseQuestion::class)
