/*
 * Maps the backend's access string to one of two categories, ignoring case and falling back to
 * Free.
 */
package nl.garnolin.mcdpg.amalia.model

/**
 * Who may play an episode: everyone ([Free]) or only subscribers ([PayWall]).
 *
 * @property value the category as the backend writes it
 */
enum class ContentAccessCategory(val value: String) {
    Free("free"),
    PayWall("paywall");

    companion object {
        /**
         * Case is ignored; null or unknown input gives [getDefault].
         */
        fun fromString(value: String?): ContentAccessCategory =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: getDefault()

        /**
         * Free is the fallback, so an episode with a missing or unknown category is open to
         * everyone.
         */
        fun getDefault(): ContentAccessCategory = Free
    }
}
