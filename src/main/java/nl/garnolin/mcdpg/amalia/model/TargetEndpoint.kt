/*
 * Two serializable kinds of endpoint: Video and Game.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

@Serializable
enum class TargetEndpoint {
    Video,
    Game
}
