/*
 * Holds pre-roll, post-roll and mid-roll settings, readable by Gson and kotlinx.serialization
 * under capitalized JSON names.
 */
package nl.garnolin.mcdpg.amalia.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent fields default to no pre-roll, no post-roll and no mid-rolls.
 */
@Serializable
data class Monetization(
    @SerializedName("MidRolls")
    @SerialName("MidRolls")
    val midRolls: List<String> = emptyList(),
    @SerializedName("PostRoll")
    @SerialName("PostRoll")
    val postRoll: Boolean = false,
    @SerializedName("PreRoll")
    @SerialName("PreRoll")
    val preRoll: Boolean = false
) : java.io.Serializable
