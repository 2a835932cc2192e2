/*
 * Singleton that stands in for a payload carrying no data.
 */
package nl.garnolin.mcdpg.amalia.bff.network.client.model

public object AmaliaEmptyPayload
