package nl.garnolin.mcdpg.amalia.destination.common.data.model

import android.net.Uri
import kotlinx.serialization.Serializable

@Serializable
public data class BackgroundVideo(
  val baseUrl: String? = null,
  val params: Map<String, String> = emptyMap(),
) {

  /** Appends [params] as query parameters to [baseUrl]; null when there is no base URL or building fails. */
  public fun buildUrl(): String? {
    if (baseUrl == null) return null
    return try {
      val uri = Uri.parse(baseUrl)
      val builder = uri.buildUpon()
      // Each pair is appended after any query already in baseUrl, so existing parameters are kept
      // and a repeated key appears twice.
      params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
      builder.build().toString()
    } catch (_: Exception) {
      null
    }
  }
}
