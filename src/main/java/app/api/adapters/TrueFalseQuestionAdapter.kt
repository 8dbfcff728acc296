package app.api.adapters

import com.talsatro.base.api.models.training.TrueFalseQuestion

/**
 * Built on ClassJsonAdapter, keyed by TrueFalseQuestion.
 */
class TrueFalseQuestionAdapter : ClassJsonAdapter(TrueFalseQuestion::class)
