/*
 * Supplies the dispatchers, parent job and application scope that CoroutineConfig needs. By
 * default the scope runs on Main under that job, a SupervisorJob, so one failing child leaves the
 * others running.
 */
package com.talsatro.base.config

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class CoroutineConfigImpl(
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    override val compDispatcher: CoroutineDispatcher = Dispatchers.Default,
    override val job: Job = SupervisorJob(),
    override val applicationScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
) : CoroutineConfig
