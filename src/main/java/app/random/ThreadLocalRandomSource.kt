/*
 * Hands out the calling thread's ThreadLocalRandom on each read, so threads never share a
 * generator.
 */
package app.random

import randombase.JavaRandomWrapper
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : JavaRandomWrapper() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
