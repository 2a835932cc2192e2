/*
 * One shared error instance for a BFF response whose expected result is null.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception

object AmaliaBffResponseEmptyResultError : AmaliaBffResponseException("Expected result is null")
