/*
 * Sealed set of audio auth content kinds; each parcelable data class holds only a content id, so
 * two instances are equal only when kind and id match.
 */
package nl.garnolin.mcdpg.amalia.auth.core.model

import kotlinx.parcelize.Parcelize
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent

public sealed class MCDPGAudioAuthContent : MCDPGAuthContent {

    @Parcelize
    public data class Radio(override val contentId: String) : MCDPGAudioAuthContent()

    @Parcelize
    public data class Podcast(override val contentId: String) : MCDPGAudioAuthContent()

    @Parcelize
    public data class Article(override val contentId: String) : MCDPGAudioAuthContent()
}
