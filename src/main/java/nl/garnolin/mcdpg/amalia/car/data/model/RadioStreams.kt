/*
 * Serializable pair of nullable stream strings, aac and mp3; either may be absent.
 */
package nl.garnolin.mcdpg.amalia.car.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RadioStreams(val aac: String?, val mp3: String?)
