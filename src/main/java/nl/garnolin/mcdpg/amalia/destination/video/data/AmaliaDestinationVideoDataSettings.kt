/*
 * Settings for the video data module, built through a DSL Builder. By default, pageSize is 15 and
 * the login check is a lambda that always returns false. build copies the current values as they
 * are, with no range check on pageSize.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public data class AmaliaDestinationVideoDataSettings(
    internal val pageSize: Int,
    internal val isUserLoggedIn: () -> Boolean,
) : AmaliaModuleSettings {
    @AmaliaModuleDsl
    public class Builder {
        public var pageSize: Int = DEFAULT_PAGE_SIZE
        public var isUserLoggedIn: () -> Boolean = { false }

        public fun build(): AmaliaDestinationVideoDataSettings = AmaliaDestinationVideoDataSettings(
            pageSize = pageSize,
            isUserLoggedIn = isUserLoggedIn,
        )
    }

    public companion object {
        private const val DEFAULT_PAGE_SIZE: Int = 15
    }
}
