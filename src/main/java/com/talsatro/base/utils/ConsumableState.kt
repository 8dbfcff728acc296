package com.talsatro.base.utils

/**
 * A one-shot event held as state: [Fired] until the collector has acted on it and set [Consumed],
 * so a collector that restarts (lifecycle STARTED again) does not act on it twice.
 */
sealed class ConsumableState<out T> {
    class Fired<out T>(val value: T) : ConsumableState<T>()

    object Consumed : ConsumableState<Nothing>()
}
