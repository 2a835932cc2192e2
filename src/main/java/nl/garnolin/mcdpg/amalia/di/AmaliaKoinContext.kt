/*
 * Holds the SDK's KoinApplication for the whole process in a single instance, reachable from
 * Kotlin and through a static getter from Java. requireKoin fails until koinApplication is set.
 */
package nl.garnolin.mcdpg.amalia.di

import org.koin.core.Koin
import org.koin.core.KoinApplication

/**
 * Holds the SDK's own Koin, apart from any global Koin of the host app. It is started by
 * [nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk.install].
 */
public class AmaliaKoinContext private constructor() {

    /**
     * Volatile, so a Koin set on one thread is seen by readers on other threads.
     */
    @Volatile
    internal var koinApplication: KoinApplication? = null

    /** The SDK's Koin; throws [IllegalStateException] with [error] when the SDK is not installed. */
    public fun requireKoin(error: String): Koin = checkNotNull(koinApplication?.koin) { error }

    public companion object {
        @get:JvmName("instance")
        public val instance: AmaliaKoinContext = AmaliaKoinContext()

        @JvmStatic
        public fun getInstance(): AmaliaKoinContext = instance
    }
}
