/*
 * Turns an icon name string into a drawable resource id. create first looks the name up in the
 * private enum, where each entry holds an exact lowercase name. It then switches on the entry
 * found to pick its drawable. A name that matches no entry gives Resources.ID_NULL instead of
 * throwing, so callers must check for that value.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tag

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import nl.garnolin.mcdpg.amalia.destination.video.ui.R

internal class VideoTagIconFactory {

    /**
     * Matching is exact and case-sensitive: "show" and "shows" give different drawables, while
     * "Show" or an empty string gives ID_NULL.
     */
    @DrawableRes
    @Stable
    fun create(name: String): Int = when (VideoDestinationIcon.lookup(name)) {
        VideoDestinationIcon.Featured -> R.drawable.mcdpg_video_destination_ic_featured
        VideoDestinationIcon.Discover -> R.drawable.mcdpg_video_destination_ic_discover
        VideoDestinationIcon.Shows -> R.drawable.mcdpg_video_destination_ic_shows
        VideoDestinationIcon.Video -> R.drawable.mcdpg_video_destination_ic_video
        VideoDestinationIcon.Show -> R.drawable.mcdpg_video_destination_ic_show
        VideoDestinationIcon.Channel -> R.drawable.mcdpg_video_destination_ic_channel
        VideoDestinationIcon.Arrow -> R.drawable.mcdpg_video_destination_ic_arrow
        VideoDestinationIcon.Close -> R.drawable.mcdpg_video_destination_ic_close
        VideoDestinationIcon.Chevron -> R.drawable.mcdpg_video_destination_ic_chevron
        VideoDestinationIcon.Lock -> R.drawable.mcdpg_video_destination_ic_lock
        null -> Resources.ID_NULL
    }

    /**
     * Lookup uses lookupName, not the capitalised entry name, so valueOf-style matching on
     * "Featured" would not match "featured".
     */
    @Stable
    private enum class VideoDestinationIcon(
        private val lookupName: String
    ) {

        Featured(lookupName = "featured"),

        Discover(lookupName = "discover"),

        Show(lookupName = "show"),

        Shows(lookupName = "shows"),

        Video(lookupName = "video"),

        Channel(lookupName = "channel"),

        Arrow(lookupName = "arrow"),

        Close(lookupName = "close"),

        Chevron(lookupName = "chevron"),

        Lock(lookupName = "lock");

        companion object {
            /**
             * The entry list is held in a field so each lookup scans the same list.
             */
            private val cachedValues = entries

            /**
             * This is a linear scan over ten entries where the first match wins; since the lookup
             * names are unique, at most one entry can match.
             */
            internal fun lookup(lookupName: String): VideoDestinationIcon? = cachedValues.firstOrNull { entry ->
                entry.lookupName == lookupName
            }
        }
    }
}
