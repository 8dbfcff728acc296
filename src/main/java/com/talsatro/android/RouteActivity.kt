package com.talsatro.android

import com.talsatro.ui.route.AbsRouteActivity

/** The launcher: shows the splash, then routes to login, the driver's main screen or admin. */
class RouteActivity : AbsRouteActivity()
