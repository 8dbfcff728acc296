/*
 * Bundles a shared application scope and two dispatchers so callers can move work onto IO or
 * computation threads without naming a dispatcher themselves. The on functions suspend the caller
 * and return the block's result. The async functions return a Deferred started in a scope. The
 * launch functions return a Job and do not wait. Where a scope parameter is omitted it falls back
 * to applicationScope, so the work belongs to that scope rather than to the caller's.
 */
package com.talsatro.base.config

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface CoroutineConfig {
    val applicationScope: CoroutineScope
    val ioDispatcher: CoroutineDispatcher
    val compDispatcher: CoroutineDispatcher
    val job: Job

    suspend fun <T> onIO(block: suspend CoroutineScope.() -> T): T =
        withContext(ioDispatcher) { block() }

    suspend fun <T> onComp(block: suspend CoroutineScope.() -> T): T =
        withContext(compDispatcher) { block() }

    fun <T> asyncOnIO(
        scope: CoroutineScope = applicationScope,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> =
        scope.async(ioDispatcher) { block() }

    fun <T> asyncOnComp(
        scope: CoroutineScope = applicationScope,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> =
        scope.async(compDispatcher) { block() }

    /**
     * Switches to applicationScope's whole coroutine context, so the block runs on whatever
     * dispatcher that scope carries.
     */
    suspend fun <T> onAppMain(
        block: suspend CoroutineScope.() -> T
    ): T =
        withContext(applicationScope.coroutineContext) { block() }

    fun <T> asyncOnAppMain(
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> =
        applicationScope.async { block() }

    fun launchOnIO(
        scope: CoroutineScope = applicationScope,
        block: suspend CoroutineScope.() -> Unit
    ): Job =
        scope.launch(ioDispatcher, block = block)

    fun applicationLaunchOnIO(block: suspend CoroutineScope.() -> Unit): Job =
        applicationScope.launch(ioDispatcher, block = block)

    /**
     * No dispatcher is passed, so the coroutine runs on applicationScope's own dispatcher, and
     * Main holds only if that scope is built on one.
     */
    fun applicationLaunchOnMain(
        block: suspend CoroutineScope.() -> Unit
    ): Job =
        applicationScope.launch(block = block)

    fun applicationLaunchOnComp(block: suspend CoroutineScope.() -> Unit): Job =
        applicationScope.launch(compDispatcher, block = block)
}
