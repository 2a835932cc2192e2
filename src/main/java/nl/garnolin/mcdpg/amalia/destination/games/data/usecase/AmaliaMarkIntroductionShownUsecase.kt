package nl.garnolin.mcdpg.amalia.destination.games.data.usecase

import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache

/**
 * Persists the flag indicating that the Explore intro has already been shown.
 *
 * @param cache [AmaliaCache] used to persist the introduction flag.
 */
internal class AmaliaMarkIntroductionShownUsecase(
    private val cache: AmaliaCache
) {
    /**
     * Cached flag for Explore introduction.
     */
    private val hasExploreIntroductionCache: Boolean by lazy {
        // The stored value is read once, on first access, and kept for the lifetime of this
        // instance. A later markExploreIntroShown() call does not update it, so
        // hasExploreIntroShown keeps returning the first value read.
        cache.getBoolean(
            key = KEY_EXPLORE_INTRO_SHOWN,
            defaultValue = false
        )
    }

    /**
     * Whether the Explore intro has already been shown; persisted.
     */
    val hasExploreIntroShown: Boolean
        get() = hasExploreIntroductionCache

    /**
     * Marks the Explore introduction as shown; persisted.
     */
    fun markExploreIntroShown() {
        // Only writes to the cache. A new instance picks up the true value on its first read.
        cache.setBoolean(
            key = KEY_EXPLORE_INTRO_SHOWN,
            value = true
        )
    }

    /**
     * The key is the only link to the stored flag. Renaming it makes existing installs read the
     * default false again.
     */
    private companion object {
        /**
         * Persisted key flag indicating whether the Explore intro has been shown.
         */
        const val KEY_EXPLORE_INTRO_SHOWN = "amalia_games_dest_announce_explore_introduction_shown"
    }
}
