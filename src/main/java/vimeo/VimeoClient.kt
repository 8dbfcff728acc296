package vimeo

import Bf.k_2
import Yb.H_2
import app.support3.p_2
import ve.v_2
import java.util.concurrent.TimeUnit

/**
 * Holds one shared instance, built once when the object is first used.
 */
object VimeoClient {
    @JvmField
    val client: zf.v_2

    init {
        val moshi: H_2 = p_2().a()
        val interceptor = Ie.a_2(0)
        interceptor.s = Ie.a_2.a_3.BODY
        val httpClientBuilder = v_2.a_2()
        // The body-level logging interceptor is added before the HTTP client is built, so every
        // request made through it passes the interceptor.
        httpClientBuilder.c.add(interceptor)
        val unit = TimeUnit.SECONDS
        // Both builder durations are set to 45 seconds.
        httpClientBuilder.w = we.b_2.b(45L, unit)
        httpClientBuilder.x = we.b_2.b(45L, unit)
        val httpClient = v_2(httpClientBuilder)
        val retrofitBuilder = zf.v_2.b_2()
        retrofitBuilder.d.add(k_2())
        retrofitBuilder.d.add(Af.a_2(moshi))
        retrofitBuilder.b = httpClient
        // Relative endpoint paths resolve under /video/ only because the base ends with a slash.
        retrofitBuilder.a("https://player.vimeo.com/video/")
        client = retrofitBuilder.b()
    }
}
