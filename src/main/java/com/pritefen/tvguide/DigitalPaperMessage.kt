/*
 * Holds the type and url fields Gson reads from bridge messages.
 */
package com.pritefen.tvguide

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DigitalPaperMessage(
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?
)
