/*
 * Implements NavigationSdk on the HERE SDK. initialize creates the shared SDKNativeEngine with
 * key-secret authentication and a cache directory, and getSdkEngine throws
 * InstantiationErrorException while no shared instance exists. The navigator objects are created
 * lazily on first access and then reused, so every caller gets the same instance of each. The
 * route prefetcher is bound to the shared engine at that first access.
 */
package app.location.here

import android.content.Context
import app.api2.getOrCreateDir
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.engine.AuthenticationMode
import com.here.sdk.core.engine.LogControl
import com.here.sdk.core.engine.LogLevel
import com.here.sdk.core.engine.SDKNativeEngine
import com.here.sdk.core.engine.SDKOptions
import com.here.sdk.core.errors.InstantiationErrorCode
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.location.LocationEngine
import com.here.sdk.navigation.DynamicCameraBehavior
import com.here.sdk.navigation.FixedCameraBehavior
import com.here.sdk.navigation.Navigator
import com.here.sdk.navigation.NavigatorInterface
import com.here.sdk.navigation.VisualNavigator
import com.here.sdk.prefetcher.RoutePrefetcher

class NavigationSdkImpl : NavigationSdk {

    /**
     * JvmName renames the generated getters so they do not clash on the JVM with the public
     * getLocationEngine, getNavigator, getVisualNavigator and getRoutePrefetcher methods.
     */
    @get:JvmName("locationEngineLazy") private val locationEngine by lazy { LocationEngine() }
    @get:JvmName("navigatorLazy") private val navigator by lazy<NavigatorInterface> { Navigator() }
    @get:JvmName("visualNavigatorLazy") private val visualNavigator by lazy { VisualNavigator() }
    /**
     * If this is first read before initialize, getSdkEngine throws. Kotlin's lazy stores no value
     * in that case, so the next access runs the initializer again.
     */
    @get:JvmName("routePrefetcherLazy") private val routePrefetcher by lazy { RoutePrefetcher(getSdkEngine()) }

    override fun prefetchAroundLocation(latitude: Double, longitude: Double) {
        // Prefetches a fixed radius of 1500 metres around the given coordinates.
        getRoutePrefetcher().prefetchAroundLocationWithRadius(
            GeoCoordinates(
                latitude,
                longitude
            ), (1500).toDouble()
        )
    }

    override fun setupLogging() {
        LogControl.setAppender(LogLevel.LOG_LEVEL_INFO, HereLogAppender())
    }

    @Throws(InstantiationErrorException::class)
    override fun initialize(context: Context) {
        val authenticationMode = AuthenticationMode.withKeySecret(
            "YOUR_ACCESS_KEY_ID",
            "YOUR_ACCESS_KEY_SECRET"
        )

        val options = SDKOptions(authenticationMode)

        // The path returned for the here-sdk directory becomes the SDK cache path.
        val cacheDir = context.getOrCreateDir("here-sdk");
        options.cachePath = cacheDir

        SDKNativeEngine.makeSharedInstance(context, options)
    }

    override fun createDynamicCameraBehavior(): DynamicCameraBehavior {
        return DynamicCameraBehavior()
    }

    override fun getVisualNavigator() = visualNavigator
    override fun getSdkEngine(): SDKNativeEngine {
        return SDKNativeEngine.getSharedInstance() ?: (throw InstantiationErrorException(
            InstantiationErrorCode.FAILED
        ))
    }

    override fun getNavigator() = navigator

    override fun getRoutePrefetcher() = routePrefetcher

    override fun getLocationEngine() = locationEngine

    override fun createFixedCameraBehavior(
        tiltDegrees: Double,
        distanceInMeters: Double
    ): FixedCameraBehavior {
        val cameraBehavior = FixedCameraBehavior()
        cameraBehavior.setCameraTiltInDegrees(tiltDegrees)
        cameraBehavior.setCameraDistanceInMeters(distanceInMeters)
        return cameraBehavior
    }
}
