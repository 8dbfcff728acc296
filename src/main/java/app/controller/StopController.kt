package app.controller

import android.content.Context

/** Holds the themed [context] that a stop's views are drawn in (fonts are resolved against it). */
class StopController(val context: Context)
