package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * What a share action hands to the share sheet: the public [url] of the item and its [title].
 */
@Keep
@Serializable
data class ShareInfo(
    val url: String,
    val title: String,
) : java.io.Serializable
