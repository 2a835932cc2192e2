/*
 * Wraps an already serialized JSON string as an OkHttp request body, typed application/json and
 * written to the sink as UTF-8.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class JsonRequestBody(val json: String) : RequestBody() {
    override fun contentType(): MediaType = "application/json".toMediaType()

    override fun writeTo(sink: BufferedSink) {
        sink.writeString(json, Charsets.UTF_8)
    }
}
