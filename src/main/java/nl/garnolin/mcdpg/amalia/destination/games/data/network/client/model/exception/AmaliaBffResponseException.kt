/*
 * Sealed base for BFF response errors, so a when over its subtypes can be exhaustive.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception

sealed class AmaliaBffResponseException(message: String) : Exception(message)
