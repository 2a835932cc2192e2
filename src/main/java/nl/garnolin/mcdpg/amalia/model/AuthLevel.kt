/*
 * Models access levels as three singleton objects ordered by a private rank of 0, 1 and 2, so a
 * check such as user >= content compares ranks, and fromName turns the backend string back into a
 * level.
 */
package nl.garnolin.mcdpg.amalia.model

/**
 * The access a piece of content requires, or a user has. Levels are ordered:
 * [Free] < [Auth] < [Subscribed].
 *
 * @property name the level as the backend writes it
 */
sealed class AuthLevel(val name: String, private val rank: Int) : Comparable<AuthLevel> {

    object Free : AuthLevel("free", 0)

    object Auth : AuthLevel("authenticated", 1)

    object Subscribed : AuthLevel("subscribed", 2)

    /**
     * Compares ranks only, so Subscribed.compareTo(Auth) compares 2 with 1 and gives 1.
     */
    override fun compareTo(other: AuthLevel): Int = rank.compareTo(other.rank)

    override fun toString(): String = name

    companion object {
        /**
         * Matching is exact and case-sensitive. Null, unknown or differently cased values fall
         * back to [Free], like AmaliaVideoAuthLevel.from.
         */
        fun fromName(name: String?): AuthLevel = when (name) {
            Auth.name -> Auth
            Subscribed.name -> Subscribed
            else -> Free
        }
    }
}
