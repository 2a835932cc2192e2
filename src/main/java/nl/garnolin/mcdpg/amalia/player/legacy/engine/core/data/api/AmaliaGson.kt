package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Container for Gson.
 * Allows providing a similar instance across different retrofit instances.
 *
 */
object AmaliaGson {
    /**
     * Gets the instance.
     *
     */
    val gson: Gson by lazy {
        // Default settings with no custom adapters; every Retrofit converter built from this
        // object shares the one instance.
        GsonBuilder()
            .create()
    }
}
