/*
 * Fixed, untranslated strings sent as tracking values: the type and name of the play-first-episode
 * button, and the interaction's call-to-action label.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking

@Suppress("MemberVisibilityCanBePrivate", "HardCodedStringLiteral")
internal object PodcastDestinationTrackingValues {
    object CallToActionEvent {
        object PlayFirstEpisode {
            const val type: String = "button"
            const val name: String = "luisteren"
        }
    }

    object InteractionEventCallToAction {
        const val play: String = "afspelen"
    }
}
