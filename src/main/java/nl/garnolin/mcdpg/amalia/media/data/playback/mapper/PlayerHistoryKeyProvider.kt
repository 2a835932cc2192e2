/*
 * Builds player history keys by putting a type prefix before a content ID; for example, radio ID 7
 * becomes "radio:7".
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.mapper

class PlayerHistoryKeyProvider {
    /*
     * 'rn:podcast:ID', 'article_embed:ID', 'video:ID', 'radio:ID'
     * */

    fun getKeyArticle(id: String) = "article_embed:$id"

    /**
     * The podcast prefix has two segments, unlike the others.
     */
    fun getKeyPodcast(id: String) = "rn:podcast:$id"

    fun getKeyRadio(id: String) = "radio:$id"

    fun getKeyVideo(id: String) = "video:$id"
}
