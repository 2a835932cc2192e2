package nl.garnolin.mcdpg.amalia.audio.article.data.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the host app knows about an article whose audio is played: the clip is looked up by
 * [publicationId]; title, image and share url describe it in the player. Parcelable, as the auth
 * action queue carries it through the auth gate.
 */
@Parcelize
public data class MCDPGArticleAudioMetadata(
    val publicationId: String,
    val title: String,
    val imageUrl: String,
    val shareUrl: String,
    val isPremium: Boolean,
) : Parcelable
