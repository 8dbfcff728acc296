/*
 * Gives location classes one injectable entry point to the HERE SDK: engine start-up and logging,
 * camera behaviour factories, prefetching, and access to the navigator, visual navigator, route
 * prefetcher and location engine.
 */
package app.location.here

import android.content.Context
import com.here.sdk.core.engine.SDKNativeEngine
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.location.LocationEngine
import com.here.sdk.navigation.DynamicCameraBehavior
import com.here.sdk.navigation.FixedCameraBehavior
import com.here.sdk.navigation.NavigatorInterface
import com.here.sdk.navigation.VisualNavigator
import com.here.sdk.prefetcher.RoutePrefetcher

interface NavigationSdk {

    fun prefetchAroundLocation(latitude: Double, longitude: Double)

    fun setupLogging()

    /**
     * The annotation makes InstantiationErrorException a checked exception for Java callers.
     */
    @Throws(InstantiationErrorException::class)
    fun initialize(context: Context)

    fun createDynamicCameraBehavior(): DynamicCameraBehavior
    fun createFixedCameraBehavior(tiltDegrees: Double, distanceInMeters: Double): FixedCameraBehavior

    fun getVisualNavigator(): VisualNavigator
    fun getSdkEngine(): SDKNativeEngine
    fun getNavigator(): NavigatorInterface
    fun getRoutePrefetcher(): RoutePrefetcher
    fun getLocationEngine(): LocationEngine
}
