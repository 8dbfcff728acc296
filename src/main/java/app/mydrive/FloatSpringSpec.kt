package app.mydrive

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

// Spring spec for Float values animated in a transition
val FloatSpringSpec: @Composable Transition.Segment<*>.() -> FiniteAnimationSpec<Float> = {
    spring()
}
