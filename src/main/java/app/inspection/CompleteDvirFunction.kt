/*
 * Packs two callbacks into one function object that takes one argument and returns Unit. Type 0,
 * built from a MainViewModel, casts the argument to DVIRType and calls completeDVIRPressed. Type 1
 * treats the receiver as a DetailViewModel, casts the argument to UiEvent, and launches a
 * DetailEventTask on its taskRunner within viewModelScope.
 */
package app.inspection

import androidx.lifecycle.viewModelScope

import com.talsatro.base.api.models.dvir.DVIRType

import detail.DetailEventTask
import detail.DetailViewModel

import event.UiEvent

import kotlin.jvm.internal.FunctionReferenceImpl

import app.mainviewmodel.MainViewModel

// Function reference shared by two callers; type selects which target runs.
class CompleteDvirFunction : FunctionReferenceImpl, Function1<Any?, Any?> {
    val type: Int

    /**
     * Always sets type 1, whatever name or signature is given, so the receiver must be a
     * DetailViewModel or invoke throws ClassCastException.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        type = 1
    }

    /**
     * Arity 1 plus the JVM signature describe completeDVIRPressed taking one DVIRType and
     * returning void.
     */
    constructor(presenter: MainViewModel) : super(
        1, presenter, MainViewModel::class.java, "completeDVIRPressed",
        "completeDVIRPressed(Lcom/talsatro/base/api/models/dvir/DVIRType;)V", 0
    ) {
        type = 0
    }

    override fun invoke(p1: Any?): Any? {
        when(type) {
            0 -> {
                // p1 must be a DVIRType.
                (receiver as MainViewModel).completeDVIRPressed(p1 as DVIRType)
            }
            else -> {
                // The task is launched, not run here, so invoke returns before the event is
                // handled.
                val coroutinesScope = (receiver as DetailViewModel).viewModelScope
                (receiver as DetailViewModel)
                    .taskRunner
                    .launch(
                        coroutinesScope,
                        DetailEventTask(
                            (receiver as DetailViewModel),
                            p1 as UiEvent,
                            null
                        )
                    )

            }
        }
        // Both branches end here, so callers always get Unit.
        return Unit
    }
}
