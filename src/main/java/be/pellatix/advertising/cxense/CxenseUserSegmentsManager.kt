/*
 * Looks up the current user's audience segments through the Cxense SDK and returns them keyed by
 * caller-supplied names. segments() checks consent and configuration first, then blocks the
 * calling thread while suspend helpers wrap the SDK's callback APIs with suspendCoroutine. If
 * persisted query ids are configured, they take precedence: each one becomes a set of site group
 * ids, and those become segment ids. Otherwise the static site group map is used directly. A
 * failure for one key is logged and that key is dropped, and nothing is kept between calls.
 */
package be.pellatix.advertising.cxense

import be.pellatix.advertising.cxense.models.CxenseUserIdentifier
import be.pellatix.advertising.cxense.models.SiteGroupResponse
import be.pellatix.advertising.userprofile.base.ConsentReader
import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.UserSegmentsManager
import io.piano.android.cxense.CxenseSdk
import io.piano.android.cxense.LoadCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking

internal class CxenseUserSegmentsManager(
    private val cxenseSdk: CxenseSdk,
    private val consentReader: ConsentReader,
    private val persistedQueryIds: Map<String, String>?,
    private val siteGroupIds: Map<String, Set<String>>?,
    private val logger: Logger = Logger,
) : UserSegmentsManager {

    override fun segments(): Map<String, Set<String>> {
        if (!consentReader.hasConsent) {
            return emptyMap()
        }

        // If both maps are null or empty, there is nothing to query, so no SDK call is made.
        if (persistedQueryIds.isNullOrEmpty() && siteGroupIds.isNullOrEmpty()) {
            return emptyMap()
        }

        // runBlocking holds the caller until every key has been looked up, one key after another.
        return runBlocking {
            if (persistedQueryIds.isNullOrEmpty()) {
                // Reaching this branch means persistedQueryIds is null or empty, so the earlier
                // check guarantees siteGroupIds is non-empty.
                segments(siteGroupIds!!)
            } else {
                // When persisted queries exist, the configured siteGroupIds map is ignored
                // entirely.
                segments(getSiteGroupIds())
            }
        }
    }

    private suspend fun getSiteGroupIds(): Map<String, Set<String>> {
        // A key whose query fails yields null and is removed, so two configured queries with one
        // failure give a one-entry map.
        return persistedQueryIds.orEmpty().mapNotNull { entry ->
            try {
                Pair(entry.key, getSiteGroupIds(entry.value))
            } catch (throwable: Throwable) {
                logger.e("Failed to retrieve siteGroupIds : $throwable")
                null
            }
        }.toMap()
    }

    private suspend fun getSiteGroupIds(persistedQueryId: String): Set<String> {
        // The coroutine resumes once, from whichever callback fires; onError throws into the
        // caller's try block.
        return suspendCoroutine { continuation ->
            cxenseSdk.executePersistedQuery(
                endPoint = ENDPOINT_SITE_GROUP,
                persistedQueryId = persistedQueryId,
                callback = object : LoadCallback<SiteGroupResponse> {
                    override fun onError(throwable: Throwable) {
                        continuation.resumeWithException(throwable)
                    }

                    override fun onSuccess(data: SiteGroupResponse) {
                        // Repeated site group ids collapse into one through toSet.
                        val siteGroups = data.siteGroups.map { it.id }.toSet()
                        continuation.resume(siteGroups)
                    }
                },
            )
        }
    }

    private suspend fun segments(siteGroupIds: Map<String, Set<String>>): Map<String, Set<String>> {
        // An empty map can arrive here when every persisted query failed.
        if (siteGroupIds.isEmpty()) return emptyMap()
        return siteGroupIds.mapNotNull { entry ->
            try {
                Pair(entry.key, getSegments(entry.value))
            } catch (throwable: Throwable) {
                logger.e("Failed to retrieve segments : $throwable")
                null
            }
        }.toMap()
    }

    private suspend fun getSegments(siteGroupIds: Set<String>): Set<String> {
        // A missing user id throws before any request, so the caller logs it and drops that key.
        val defaultUserId = cxenseSdk.defaultUserId ?: throw IllegalStateException("Cxense user id is null")
        return suspendCoroutine { continuation ->
            val userIdentities = CxenseUserIdentifier.asUserIdentities(mapOf(defaultUserId to "cx"))
            cxenseSdk.getUserSegmentIds(
                userIdentities,
                siteGroupIds.toList(),
                object : LoadCallback<List<String>> {
                    override fun onSuccess(data: List<String>) {
                        continuation.resume(data.toSet())
                    }

                    override fun onError(throwable: Throwable) {
                        continuation.resumeWithException(throwable)
                    }
                },
            )
        }
    }

    /**
     * There is nothing to clear, because every segments() call fetches fresh data.
     */
    override fun resetCache() {
        // no caching
    }

    companion object {
        private const val ENDPOINT_SITE_GROUP = "/site/group"
    }
}
