package app.support3

import app.api.ApiModule
import com.talsatro.base.utils.SerializeNull
import org.junit.Assert.assertEquals
import org.junit.Test

/** The app's Moshi writes a null only for properties marked @SerializeNull; others are dropped. */
class NullSerializingFactoryTest {
    data class Body(@SerializeNull val note: String?, val other: String?)

    private val adapter = ApiModule.moshi.adapter(Body::class.java)

    @Test fun markedNullIsWrittenUnmarkedNullIsLeftOut() {
        assertEquals("""{"note":null}""", adapter.toJson(Body(null, null)))
    }

    @Test fun markedValueReadsBackUnchanged() {
        assertEquals(Body("left at door", "x"), adapter.fromJson("""{"note":"left at door","other":"x"}"""))
    }
}
