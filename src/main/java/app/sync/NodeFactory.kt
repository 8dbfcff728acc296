/*
 * Declares factory methods that wrap a caller-supplied function, or a binding key and value, into
 * one LockingStorage value kind or a Binder.
 */
package app.sync

import bindings.BindingKey
import bindingvalues.BindingValue

/**
 * Creates storage values from the given functions.
 */
interface NodeFactory {
  fun createDefaults(): LockingStorage.Defaults
  fun createState(action: () -> Any?): LockingStorage.State
  fun createHandler(onComposition: () -> Any?): LockingStorage.Handler
  fun <T> createListener(update: (T) -> Any?): LockingStorage.Listener
  fun <T> createObserver(get: (T) -> Any?): LockingStorage.Observer
  fun createBinder(onValueChange: BindingKey, content: BindingValue): Binder
}
