package com.talsatro.base.utils

import Yb.v_2

/**
 * RUNTIME retention lets reflection find this annotation while the program runs.
 */
@v_2
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNull
