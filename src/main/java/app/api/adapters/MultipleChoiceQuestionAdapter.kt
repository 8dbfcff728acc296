package app.api.adapters

import com.talsatro.base.api.models.training.MultipleChoiceQuestion

/**
 * Built on ClassJsonAdapter, keyed by MultipleChoiceQuestion.
 */
class MultipleChoiceQuestionAdapter : ClassJsonAdapter(MultipleChoiceQuestion::class)
