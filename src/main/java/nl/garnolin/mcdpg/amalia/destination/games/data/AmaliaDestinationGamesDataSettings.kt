package nl.garnolin.mcdpg.amalia.destination.games.data

import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironment
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Settings for the data module.
 *
 * @property bffEnvironment The environment for the games BFF.
 * @property progressStateCacheAgeInMillis Maximum age for cached games progress state.
 * Default: 4 weeks.
 */
public data class AmaliaDestinationGamesDataSettings(
    internal val bffEnvironment: BffEnvironment,
    internal val progressStateCacheAgeInMillis: Long,
    internal val isFeedbackRequestEnabled: Boolean,
    internal val isPushNotificationSubscriptionEnabled: Boolean,
    internal val isDynamicTouchPointsPreloaded: Boolean,
    internal val debugForceGameDetailsPushNotificationSubscription: Boolean
) : AmaliaModuleSettings {
    /**
     * A builder to create instances of [AmaliaDestinationGamesDataSettings].
     *
     * @param bffEnvironment The environment for the games BFF.
     */
    @AmaliaModuleDsl
    public class Builder(
        private val bffEnvironment: BffEnvironment
    ) {
        /**
         * Maximum age for cached games progress state.
         * Default: 4 weeks ([DEFAULT_PROGRESS_STATE_CACHE_AGE]).
         */
        public var progressStateCacheAgeInMillis: Long = DEFAULT_PROGRESS_STATE_CACHE_AGE

        /**
         * Whether to enable feedback requests.
         */
        public var isFeedbackRequestEnabled: Boolean = false

        /**
         * Whether to enable push notification subscriptions.
         */
        public var isPushNotificationSubscriptionEnabled: Boolean = false

        /**
         * Whether to enable preloading of dynamic touch points.
         */
        public var isDynamicTouchPointsPreloaded: Boolean = false

        /**
         * Debug-only flag that forces the game details push notification subscription.
         *
         * Production default is `false`.
         */
        public var debugForceGameDetailsPushNotificationSubscription: Boolean = false

        /**
         * Builds a new instance of [AmaliaDestinationGamesDataSettings].
         *
         * @return A new instance of [AmaliaDestinationGamesDataSettings].
         */
        public fun build(): AmaliaDestinationGamesDataSettings = AmaliaDestinationGamesDataSettings(
            bffEnvironment = bffEnvironment,
            progressStateCacheAgeInMillis = progressStateCacheAgeInMillis,
            isFeedbackRequestEnabled = isFeedbackRequestEnabled,
            isPushNotificationSubscriptionEnabled = isPushNotificationSubscriptionEnabled,
            isDynamicTouchPointsPreloaded = isDynamicTouchPointsPreloaded,
            debugForceGameDetailsPushNotificationSubscription = debugForceGameDetailsPushNotificationSubscription
        )
    }

    /**
     * The companion object is public, so builder users can read the default and derive other ages
     * from it instead of repeating the arithmetic.
     */
    public companion object {
        /**
         * Four days times seven gives 28 days, the four weeks named in the docs: 28 × 86,400,000
         * ms = 2,419,200,000 ms. This exceeds Int.MAX_VALUE (2,147,483,647), which is why the
         * value is a Long.
         */
        public val DEFAULT_PROGRESS_STATE_CACHE_AGE: Long = (4.toDuration(DurationUnit.DAYS) * 7).inWholeMilliseconds
    }
}
