// Stand-in for the privacy gate's consent server (config, consents and metrics endpoints), which
// can't be reached here. It answers like the server does for a device that has no stored consent:
// the consent layer config for the integrator, 404 for every consent lookup, a saved consent
// echoed back with a (plain, not TCF-encoded) TC string, and 204 for metrics. It keeps nothing.
package be.garnolin.privacy.privacygatesdk.client

import java.net.URI

object PrivacyGateBackend {

    data class Response(val status: Int, val body: String)

    const val BASE_URL = "https://privacy-gate.example/api/v1"

    fun handle(method: String, url: String, body: String?): Response {
        val path = URI(url).path.removePrefix(URI(BASE_URL).path)
        return when {
            method == "GET" && path.startsWith("/config/") -> Response(200, config(URI(url).query.orEmpty()))
            method == "GET" && path.startsWith("/consents/") -> Response(404, """{"message":"No consent stored"}""")
            method == "PUT" && path.startsWith("/consents/") -> Response(200, withTcString(body.orEmpty()))
            method == "POST" && path == "/metrics" -> Response(204, "")
            else -> Response(404, """{"message":"Unknown endpoint $method $path"}""")
        }
    }

    private fun config(query: String): String {
        val dutch = query.contains("language=nl")
        return """
            {
              "policyVersion": 1,
              "title": "${if (dutch) "Jouw privacy" else "Your privacy"}",
              "message": "${if (dutch) "Wij en onze partners gebruiken cookies en vergelijkbare technieken." else "We and our partners use cookies and similar techniques."}",
              "acceptAllLabel": "${if (dutch) "Akkoord" else "Accept"}",
              "rejectAllLabel": "${if (dutch) "Weigeren" else "Reject"}",
              "loginLabel": "${if (dutch) "Inloggen" else "Log in"}",
              "customPurposes": ["analytics", "personalisation"],
              "customPermissions": ["share-ad-targeting-params", "share-ad-device-properties", "visiolink-consent-targeting"],
              "trackingConsents": ["analytics", "marketing"]
            }
        """.trimIndent()
    }

    private fun withTcString(body: String): String {
        val allowed = Regex("\"(\\w+)\":true").findAll(body).count()
        return body.replaceFirst("\"tcString\":null", "\"tcString\":\"stand-in-tc-string-$allowed-allowed\"")
    }
}
