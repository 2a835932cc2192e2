/*
 * Maps an auth level string to the enum, matching only the exact lowercase words, so null or any
 * other value becomes FREE.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

enum class AmaliaVideoAuthLevel {
    AUTHENTICATED,
    SUBSCRIBED,
    FREE;

    companion object {
        fun from(value: String?): AmaliaVideoAuthLevel = when(value) {
            "authenticated" -> AUTHENTICATED
            "subscribed" -> SUBSCRIBED
            else -> FREE
        }
    }
}
