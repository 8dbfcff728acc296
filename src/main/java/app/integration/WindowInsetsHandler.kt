/*
 * Implements three unrelated callbacks, and each one casts target to the type it needs, so an
 * instance only works for the callback that matches what it was built with. The Sentry check
 * lazily builds a shared reader. It scans every META-INF/MANIFEST.MF on the system class path once
 * to register Sentry and OpenTelemetry packages and integrations, then asks the package storage to
 * report mixed versions. The insets listener keeps a content view's top, left and right margins
 * and a status bar guard view in step with the system window insets, and may hide the top inset
 * from children. Task completion resumes a waiting caller.
 */
package app.integration

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.async.Resumable
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import h.f_2
import io.sentry.SentryIntegrationPackageStorage
import io.sentry.SentryOptions
import io.sentry.g0_2
import io.sentry.internal.a_2
import o.S_2
import java.io.IOException
import java.util.jar.Manifest

/**
 * Shared callback object: depending on [target] it detects mixed Sentry versions, keeps the
 * status bar guard in sync with the window insets, or resumes a waiting caller on completion.
 */
class WindowInsetsHandler(val target: Any) : OnTaskCompleteListener, OnApplyWindowInsetsListener, g0_2 {

    /**
     * Returns the mixed-version verdict from the package storage once the registrations below are
     * done; target must be a SentryOptions or the final cast fails.
     */
    override fun a(): Boolean {
        // Double-checked creation of the shared reader: the inner null test runs inside the block
        // from a_2.d, so an instance another caller set after the outer test is kept rather than
        // replaced.
        if (a_2.c == null) {
            a_2.d.a().use {
                if (a_2.c == null) {
                    a_2.c = a_2()
                }
            }
        }
        val reader = a_2.c
        // The manifests on the class path are read only once
        if (!reader.a) {
            try {
                // The flag is tested again inside the guarded block, so a scan that another caller
                // already finished is not repeated.
                reader.b.a().use {
                    if (!reader.a) {
                        val resources = ClassLoader.getSystemClassLoader().getResources("META-INF/MANIFEST.MF")
                        while (resources.hasMoreElements()) {
                            // Each manifest is read in its own try, so an unreadable or malformed
                            // one is skipped and the loop moves on to the next resource.
                            try {
                                val attributes = FirebasePerfUrlConnection.openStream(resources.nextElement())
                                    .use { Manifest(it) }
                                    .mainAttributes
                                if (attributes != null) {
                                    val otelSdkName = attributes.getValue("Sentry-Opentelemetry-SDK-Name")
                                    val version = attributes.getValue("Implementation-Version")
                                    val sdkName = attributes.getValue("Sentry-SDK-Name")
                                    val packageName = attributes.getValue("Sentry-SDK-Package-Name")
                                    // OpenTelemetry details count only when the manifest names an
                                    // OpenTelemetry SDK and carries an Implementation-Version;
                                    // each optional version or SDK name adds its own package or
                                    // integration, so one manifest can add several.
                                    if (otelSdkName != null && version != null) {
                                        val otelVersion = attributes.getValue("Sentry-Opentelemetry-Version-Name")
                                        if (otelVersion != null) {
                                            SentryIntegrationPackageStorage.getInstance()
                                                .addPackage("maven:io.opentelemetry:opentelemetry-sdk", otelVersion)
                                            SentryIntegrationPackageStorage.getInstance().addIntegration("OpenTelemetry")
                                        }
                                        val agentVersion =
                                            attributes.getValue("Sentry-Opentelemetry-Javaagent-Version-Name")
                                        if (agentVersion != null) {
                                            SentryIntegrationPackageStorage.getInstance().addPackage(
                                                "maven:io.opentelemetry.javaagent:opentelemetry-javaagent",
                                                agentVersion
                                            )
                                            SentryIntegrationPackageStorage.getInstance()
                                                .addIntegration("OpenTelemetry-Agent")
                                        }
                                        if (otelSdkName == "sentry.java.opentelemetry.agentless") {
                                            SentryIntegrationPackageStorage.getInstance()
                                                .addIntegration("OpenTelemetry-Agentless")
                                        }
                                        if (otelSdkName == "sentry.java.opentelemetry.agentless-spring") {
                                            SentryIntegrationPackageStorage.getInstance()
                                                .addIntegration("OpenTelemetry-Agentless-Spring")
                                        }
                                    }
                                    // A Sentry package is registered under its own package name
                                    // and the manifest's Implementation-Version, only for SDK
                                    // names starting with sentry.java and only when all three
                                    // attributes exist.
                                    if (sdkName != null && version != null && packageName != null
                                        && sdkName.startsWith("sentry.java")
                                    ) {
                                        SentryIntegrationPackageStorage.getInstance().addPackage(packageName, version)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            } catch (e: IOException) {
            } finally {
                // Set in finally, so a failing resource lookup still marks the scan as done and
                // later calls never retry it.
                reader.a = true
            }
        }
        return SentryIntegrationPackageStorage.getInstance().checkForMixedVersions((target as SentryOptions).fatalLogger)
    }

    /**
     * Needs target to be an f_2. When K0 has margin layout params, its margins follow the insets
     * and the guard view S0 is created or resized; the returned insets may have their top inset
     * zeroed before the default dispatch to v.
     */
    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val userChangedInset = insets.systemWindowInsetTop
        val delegate = target as f_2
        var firstChangedInset = insets.systemWindowInsetTop
        val view = delegate.K0
        var statusBarGuardSet = false

        if (view != null && view.layoutParams is ViewGroup.MarginLayoutParams) {
            val bottomMarginParams = delegate.K0.layoutParams as ViewGroup.MarginLayoutParams
            var updateMarginIfNeeded = true

            if (delegate.K0.isShown) {
                // R1 and S1 are allocated together on first use and reused on every later pass, so
                // checking R1 alone covers both.
                if (delegate.R1 == null) {
                    delegate.R1 = Rect()
                    delegate.S1 = Rect()
                }
                val insetBoundsRect = delegate.R1
                val insetsRect = delegate.S1
                insetBoundsRect.set(
                    insets.systemWindowInsetLeft, insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight, insets.systemWindowInsetBottom
                )

                val subDecor = delegate.Q0
                if (Build.VERSION.SDK_INT >= 29) {
                    S_2.a_2.a(subDecor, insetBoundsRect, insetsRect)
                } else {
                    // Older platforms only expose computeFitSystemWindows through reflection
                    if (!S_2.a) {
                        // The flag is set before the lookup, so a missing method is searched for
                        // and logged only once; S_2.b then stays null and the call below is
                        // skipped.
                        S_2.a = true
                        try {
                            S_2.b = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows", Rect::class.java, Rect::class.java
                            )
                            if (!S_2.b.isAccessible) {
                                S_2.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = S_2.b
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetBoundsRect, insetsRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }

                // Margins are read from insetBoundsRect as the call above left it. Example, if the
                // rect comes back unchanged: insets 0,63,0,126 over margins of 0 give top, left
                // and right margins of 63, 0 and 0 with marginsChanged true, while the bottom
                // inset never touches these margins.
                val topMargin = insetBoundsRect.top
                val leftMargin = insetBoundsRect.left
                val rightMargin = insetBoundsRect.right

                val rootWindowInsets = ViewCompat.getRootWindowInsets(delegate.Q0)
                val windowInsetsLeft = rootWindowInsets?.systemWindowInsetLeft ?: 0
                val windowInsetsRight = rootWindowInsets?.systemWindowInsetRight ?: 0

                val marginsChanged: Boolean
                // Params are written only when they differ, and marginsChanged later decides
                // whether K0's layout params are reassigned.
                if (bottomMarginParams.topMargin == topMargin
                    && bottomMarginParams.leftMargin == leftMargin
                    && bottomMarginParams.rightMargin == rightMargin
                ) {
                    marginsChanged = false
                } else {
                    bottomMarginParams.topMargin = topMargin
                    bottomMarginParams.leftMargin = leftMargin
                    bottomMarginParams.rightMargin = rightMargin
                    marginsChanged = true
                }

                val context: Context = delegate.z0

                // A guard view the size of the status bar
                if (topMargin > 0 && delegate.S0 == null) {
                    // Created hidden on the first pass with a positive top margin, sized to that
                    // margin, inset by the root window's left and right insets and placed at the
                    // top of Q0.
                    delegate.S0 = View(context)
                    delegate.S0.visibility = View.GONE

                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        bottomMarginParams.topMargin,
                        Gravity.TOP or Gravity.LEFT
                    )
                    params.leftMargin = windowInsetsLeft
                    params.rightMargin = windowInsetsRight
                    delegate.Q0.addView(delegate.S0, -1, params)
                } else {
                    // Also reached when topMargin is zero or less and a guard exists, so its
                    // height then follows the current top margin; params are reassigned only when
                    // they differ.
                    val statusBarGuard = delegate.S0
                    if (statusBarGuard != null) {
                        val lp = statusBarGuard.layoutParams as ViewGroup.MarginLayoutParams
                        if (lp.height != bottomMarginParams.topMargin
                            || lp.leftMargin != windowInsetsLeft
                            || lp.rightMargin != windowInsetsRight
                        ) {
                            lp.height = bottomMarginParams.topMargin
                            lp.leftMargin = windowInsetsLeft
                            lp.rightMargin = windowInsetsRight
                            delegate.S0.layoutParams = lp
                        }
                    }
                }

                val statusBarGuard = delegate.S0
                // Any existing guard counts, including one of height zero, and it is made visible
                // at the end of the method.
                statusBarGuardSet = statusBarGuard != null
                // The background colour is chosen only while the guard is not yet visible: the
                // light guard colour when the light status bar flag is on, the normal one
                // otherwise.
                if (statusBarGuardSet && statusBarGuard.visibility != View.VISIBLE) {
                    val guard = delegate.S0
                    guard.setBackgroundColor(
                        if ((guard.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0)
                            context.getColor(androidx.appcompat.R.color.abc_decor_view_status_guard_light)
                        else context.getColor(androidx.appcompat.R.color.abc_decor_view_status_guard)
                    )
                }
                // Unless X0 is set, a present guard consumes the top inset, so a top inset of 63
                // reaches the children as 0.
                if (!delegate.X0 && statusBarGuardSet) {
                    firstChangedInset = 0
                }
                updateMarginIfNeeded = marginsChanged
            } else if (bottomMarginParams.topMargin != 0) {
                bottomMarginParams.topMargin = 0
            } else {
                updateMarginIfNeeded = false
            }

            if (updateMarginIfNeeded) {
                delegate.K0.layoutParams = bottomMarginParams
            }
        }

        // Also runs when K0 is null or lacks margin params; statusBarGuardSet is then false and
        // any guard is hidden.
        val statusBarGuard = delegate.S0
        if (statusBarGuard != null) {
            statusBarGuard.visibility = if (statusBarGuardSet) View.VISIBLE else View.GONE
        }

        // Pass the possibly consumed top inset down the view hierarchy
        val handledInsets = if (userChangedInset != firstChangedInset) {
            // Only the top inset is replaced; the left, right and bottom insets pass through
            // unchanged.
            insets.replaceSystemWindowInsets(
                insets.systemWindowInsetLeft,
                firstChangedInset,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom
            )
        } else {
            insets
        }
        // The view's default inset handling runs with the adjusted insets, and its result is
        // returned.
        return ViewCompat.onApplyWindowInsets(v, handledInsets)
    }

    /**
     * target must be a Resumable; the completed task is handed straight to resumeWith.
     */
    override fun onComplete(task: CompletedTask) {
        (target as Resumable).resumeWith(task)
    }
}
