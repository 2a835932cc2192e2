/*
 * Defines the keys as a sealed hierarchy in which plain objects act only as namespaces, and only
 * the leaves that extend StringKey are real keys. Fixed texts are data objects matched by
 * equality. Texts with values are data classes matched by type, and their fields are filled into
 * the text. Every provider implements one exhaustive when over these leaves, so adding, renaming
 * or removing a leaf changes every provider.
 */
package nl.garnolin.mcdpg.amalia.assets.strings

/**
 * Every text the SDK shows or speaks, grouped by where it is used. Keys that take values carry
 * them, so a [StringProvider] can build the whole sentence in its language. The hierarchy is
 * sealed: each provider's `when` must give a text for every key, or it does not compile.
 */
sealed class StringKey {

    /**
     * Namespace for the single key used in car media metadata.
     */
    object Car {
        object MediaMetadata {
            data object RadioAdbreak : StringKey()
        }
    }

    /**
     * Keys shared across features: spoken descriptions, error messages and bare labels.
     */
    object Common {
        object ContentDescription {
            data object Back : StringKey()
            /**
             * Add and Remove here are the spoken forms; Media.Audio.Bookmark holds a separate Add
             * and Remove pair with its own texts.
             */
            object Bookmark {
                data object Add : StringKey()
                data object Remove : StringKey()
            }
            data object Close : StringKey()
            /**
             * Each key holds one unit with an Int count, and the formatter joins several of them.
             * A caller holding a Long, like the formatter's hours, must convert it first.
             */
            object Duration {
                data class Days(val days: Int) : StringKey()
                data class Hours(val hours: Int) : StringKey()
                data class Minutes(val minutes: Int) : StringKey()
                data class Seconds(val seconds: Int) : StringKey()
            }
            data object Favourite : StringKey()
            data object Feedback : StringKey()
            /**
             * Follow is a key itself and also the namespace of Add and Remove; they are three
             * separate objects, so each provider lists all three.
             */
            data object Follow : StringKey() {
                data object Add : StringKey()
                data object Remove : StringKey()
            }
            object MediaAction {
                data object Pause : StringKey()
            }
            data object Premium : StringKey()
            /**
             * Both values arrive as finished strings; the provider only places them in its
             * sentence, e.g. "1:05 van 3:20" in Dutch.
             */
            data class Progress(val position: String, val duration: String) : StringKey()
            data object Reload : StringKey()
            data object Share : StringKey()
        }

        /**
         * NetworkLong and NetworkShort are separate keys, one a full sentence with advice and one
         * a short phrase.
         */
        object Error {
            data object AudioEpisodePlayback : StringKey()
            data object Generic : StringKey()
            data object Geoblock : StringKey()
            data object NetworkLong : StringKey()
            data object NetworkShort : StringKey()
            data object VideoNotFound : StringKey()
        }

        /**
         * Unit words without a number, unlike the Duration keys, which carry their count.
         */
        object Label {
            data object Days : StringKey()
            data object Disabled : StringKey()
            data object GoBack : StringKey()
            data object Hours : StringKey()
            data object Minutes : StringKey()
            data object Seconds : StringKey()
            data object Understood : StringKey()
        }
    }

    object Destination {
        object Common {
            /**
             * The caller chooses Singular or Plural from the count. Providers print the count they
             * are given and never switch form themselves.
             */
            object EpisodesCount {
                data class Singular(val count: Int) : StringKey()
                data class Plural(val count: Int) : StringKey()
            }
        }

        object Podcast {
            object Common {
                data object ShowMore : StringKey()
            }
        }

        object Video {
            object Common {
                object Favourites {
                    data object Add : StringKey()
                    data object Remove : StringKey()
                }
                data object Notifications : StringKey()
                data object ReadMore : StringKey()
            }

            object Error {
                data object PageNotFound : StringKey()
                data object PlaylistNotFound : StringKey()
                data object ShowNotFound : StringKey()
            }

            object Home {
                data object FavouriteShows : StringKey()
                object FeedbackDialog {
                    data object Title : StringKey()
                    data object Body : StringKey()
                    data object Cta : StringKey()
                }
            }

            /**
             * Each key carries time or date text already formatted by the caller. The key's type,
             * not its value, picks the sentence.
             */
            object Live {
                data class Active(val time: String) : StringKey()
                data class ActiveToday(val time: String) : StringKey()
                data class ActiveRecently(val dateTime: String) : StringKey()
                data class Past(val dateTime: String) : StringKey()
                data class Today(val time: String) : StringKey()
                data class Tomorrow(val time: String) : StringKey()
                data class Upcoming(val date: String, val time: String) : StringKey()

                /**
                 * The caller picks one variant per number combination; e.g. 1 hour 5 minutes maps
                 * to SingularHourPluralMinute(1, 5). Values are Long here, unlike the Duration
                 * keys.
                 */
                sealed class WithinHours : StringKey() {
                    data class SingularHour(val hours: Long) : WithinHours()
                    data class PluralHour(val hours: Long) : WithinHours()
                    data class SingularHourSingularMinute(val hours: Long, val minutes: Long) : WithinHours()
                    data class SingularHourPluralMinute(val hours: Long, val minutes: Long) : WithinHours()
                    data class PluralHourSingularMinute(val hours: Long, val minutes: Long) : WithinHours()
                    data class PluralHourPluralMinute(val hours: Long, val minutes: Long) : WithinHours()
                }

                /**
                 * Same pattern for starts less than an hour away: Singular for exactly one minute,
                 * Plural otherwise, chosen by the caller.
                 */
                sealed class WithinMinutes : StringKey() {
                    data class Singular(val minutes: Long) : WithinMinutes()
                    data class Plural(val minutes: Long) : WithinMinutes()
                }
            }

            object Type {
                data object Play : StringKey()
                data object Videos : StringKey()
            }
        }
    }

    /**
     * Keys for audio and video controls, embeds and players.
     */
    object Media {
        object Audio {
            object Bookmark {
                data object Add : StringKey()
                data object Remove : StringKey()
            }

            object Control {
                data object SeekBackwards : StringKey()
                data object SeekForwards : StringKey()
                data object Speed : StringKey()
            }

            object Embed {
                object Article {
                    /**
                     * spokenMinutes is a finished string that the provider inserts unchanged.
                     */
                    data class DurationContentDescription(val spokenMinutes: String) : StringKey()
                    data object Error : StringKey()
                    data object Start : StringKey()
                }

                object Podcast {
                    data object Description : StringKey()
                    data object Episodes : StringKey()
                    data object Error : StringKey()
                    data object Loading : StringKey()
                }
            }

            object Player {
                data object About : StringKey()
                data object OpenPlayer : StringKey()
            }
        }

        object Playback {
            data object Live : StringKey()
        }

        /**
         * Video.Live and Playback.Live are different keys, even where a provider gives them the
         * same text.
         */
        object Video {
            data object CurrentVideo : StringKey()
            data object Live : StringKey()
            object Quality {
                data object Auto : StringKey()
                data object Title : StringKey()
            }
            data object Replay : StringKey()
            data object Subtitles : StringKey()
            data object UnMute : StringKey()
        }
    }
}
