// Stand-in for the Piano Cxense SDK (io.piano.android:cxense, analytics/DMP service; not served to
// this build). It keeps the configuration the app sets, records the events pushed to it and
// answers queries the way an account without data does: no segments, no persisted-query results.
package io.piano.android.cxense

import io.piano.android.cxense.model.UserIdentity
import java.util.UUID
import java.util.concurrent.TimeUnit

interface CredentialsProvider {
    fun getUsername(): String
    fun getApiKey(): String
    fun getDmpPushPersistentId(): String
}

interface LoadCallback<T> {
    fun onSuccess(data: T)
    fun onError(throwable: Throwable)
}

class ConsentSettings {
    var consentRequired: Boolean = false
        private set
    var pvAllowed: Boolean = false
        private set
    var segmentAllowed: Boolean = false
        private set
    var adAllowed: Boolean = false
        private set
    var recsAllowed: Boolean = false
        private set

    fun consentRequired(value: Boolean) = apply { consentRequired = value }
    fun pvAllowed(value: Boolean) = apply { pvAllowed = value }
    fun segmentAllowed(value: Boolean) = apply { segmentAllowed = value }
    fun adAllowed(value: Boolean) = apply { adAllowed = value }
    fun recsAllowed(value: Boolean) = apply { recsAllowed = value }
}

class CxenseConfiguration {
    var credentialsProvider: CredentialsProvider? = null
    var dispatchPeriodMillis: Long = TimeUnit.SECONDS.toMillis(300)
        private set
    val consentSettings = ConsentSettings()

    fun dispatchPeriod(period: Long, unit: TimeUnit) = apply { dispatchPeriodMillis = unit.toMillis(period) }
}

class CxenseSdk private constructor() {
    val configuration = CxenseConfiguration()
    val userId: String = UUID.randomUUID().toString()

    @get:JvmName("defaultUserIdValue")
    val defaultUserId: String? get() = userId

    /** Every event pushed, in order (the stand-in sends nothing). */
    val pushedEvents: MutableList<Any> = mutableListOf()

    fun getDefaultUserId(): String? = defaultUserId

    fun pushEvents(vararg events: Any) {
        pushedEvents.addAll(events)
    }

    /**
     * Answers through the callback before returning, as do the two methods below, where the SDK
     * queries its service and calls back later; this one always fails.
     */
    fun <T : Any> executePersistedQuery(endPoint: String, persistedQueryId: String, callback: LoadCallback<T>) {
        callback.onError(IllegalStateException("No persisted query $persistedQueryId at $endPoint"))
    }

    fun getUserSegmentIds(identities: List<UserIdentity>, siteGroupIds: List<String>, callback: LoadCallback<List<String>>) {
        callback.onSuccess(emptyList())
    }

    /**
     * Hands back the given identity as linked without asking the service.
     */
    fun addUserExternalLink(cxenseId: String, identity: UserIdentity, callback: LoadCallback<UserIdentity>) {
        callback.onSuccess(identity)
    }

    companion object {
        private val sharedInstance by lazy { CxenseSdk() }

        @JvmStatic
        fun getInstance(): CxenseSdk = sharedInstance
    }
}
