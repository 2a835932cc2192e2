/*
 * Sealed set of network request states, each turning itself into a map whose "type" entry names
 * the state; Error also carries a reason, an optional response code and a network-error flag.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

@Serializable
sealed class NetworkState : java.io.Serializable, Emittable {
    /**
     * The states that carry no data are objects, so each is one shared instance that can be
     * compared by identity.
     */
    object Idle : NetworkState() {
        override fun toMap(): HashMap<String, Any?> {
            return hashMapOf("type" to "Idle")
        }
    }

    object Fetching : NetworkState() {
        override fun toMap(): HashMap<String, Any?> {
            return hashMapOf("type" to "Fetching")
        }
    }

    object Ready : NetworkState() {
        override fun toMap(): HashMap<String, Any?> {
            return hashMapOf("type" to "Ready")
        }
    }

    class Error : NetworkState {

        val reason: String
        val responseCode: Int?
        val networkError: Boolean

        constructor(reason: String, responseCode: Int? = null, networkError: Boolean) {
            this.reason = reason
            this.responseCode = responseCode
            this.networkError = networkError
        }

        override fun toMap(): HashMap<String, Any?> {
            // responseCode is not put in the map; only reason and networkError travel with the
            // type.
            return hashMapOf(
                "type" to "Error",
                "reason" to this.reason,
                "networkError" to this.networkError
            )
        }
    }
}
