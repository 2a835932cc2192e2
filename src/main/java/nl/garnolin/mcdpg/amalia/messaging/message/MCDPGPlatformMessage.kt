/*
 * A sealed hierarchy of message kinds, so a host's when over a message can be exhaustive and must
 * change when a kind is added. Every leaf is a data object, compared by type and printed by its
 * name.
 */
package nl.garnolin.mcdpg.amalia.messaging.message

/**
 * Messages the SDK hands to the host app (through its
 * [nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler]) after a user action,
 * e.g. to show a confirmation.
 */
public sealed class MCDPGPlatformMessage {

    /**
     * Outcomes of podcast bookmark actions: success or failure of adding and of removing, and
     * failure of loading.
     */
    public sealed class PodcastBookmark : MCDPGPlatformMessage() {
        public data object AddSuccess : PodcastBookmark()

        public data object AddFailure : PodcastBookmark()

        public data object RemoveSuccess : PodcastBookmark()

        public data object RemoveFailure : PodcastBookmark()

        public data object LoadFailure : PodcastBookmark()
    }

    /**
     * Follows and unfollows, split by the place where the user acted.
     */
    public sealed class Favourite : MCDPGPlatformMessage() {

        /**
         * A podcast series followed or unfollowed in the podcast destination.
         */
        public sealed class PodcastDestinationSeries : Favourite() {
            public data object Added : PodcastDestinationSeries()

            public data object Removed : PodcastDestinationSeries()
        }

        /**
         * A podcast series followed or unfollowed in the full-screen audio player.
         */
        public sealed class FullscreenAudioPlayerSeries : Favourite() {
            public data object Added : FullscreenAudioPlayerSeries()

            public data object Removed : FullscreenAudioPlayerSeries()
        }

        /**
         * A video show added to or removed from the favourites in the video destination.
         */
        public sealed class Show : Favourite() {
            public data object Added : Show()

            public data object Removed : Show()
        }
    }

    /**
     * A push subscription to a series, turned on or off.
     */
    public sealed class PushSubscription : MCDPGPlatformMessage() {
        public sealed class Series : PushSubscription() {
            public data object Added : Series()

            public data object Removed : Series()
        }
    }
}
