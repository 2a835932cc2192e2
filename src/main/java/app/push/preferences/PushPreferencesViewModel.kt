/*
 * Keeps the push-preferences screen state in one StateFlow, fed by the consent check, by
 * repository lookups for one configured category, and by per-section request flows. On creation it
 * reads personalisation consent, then loads categories and subscribed channels in the background
 * to fill in that category's name and subscription status. Subscribing or unsubscribing edits the
 * subscribed id list in state, enqueues a background sync with the whole list, and records an
 * analytics event. Section selection is gated by the consent flag held in state, so
 * refreshPersonalisationState must run before a consent change affects selectSection.
 */
package app.push.preferences

import featureflags.FeatureFlags
import app.privacy.ConsentManager
import app.privacy.ConsentPurpose
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritefen.push.PushSubscriptionWorker
import work.WorkManagerProvider
import push.PushRepository
import analytics.AnalyticsTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.update

class PushPreferencesViewModel(
    private val useCase: SubscriptionUseCase,
    private val requestBuilder: RequestBuilder,
    private val remoteConfig: FeatureFlags,
    private val repository: PushRepository,
    val context: Context
) : ViewModel() {

    private val _state = MutableStateFlow(PreferencesUiState())
    val state: StateFlow<PreferencesUiState> = _state

    /**
     * Holds the running section collection so the next selectSection can cancel it; it is null
     * until the first selection.
     */
    private var sectionJob: Job? = null

    init {
        // Runs synchronously before the coroutine, so personalisationEnabled is already set before
        // any selectSection call.
        refreshPersonalisationState()

        viewModelScope.launch {
            val categories = repository.fetchCategories()
            val subscribed = repository.fetchSubscribedChannels()
            val smartAudience = categories.find { it.categoryId == getCategoryId() }
            val name = smartAudience?.categoryName
            // This is true only for a non-empty configured id that matches no subscribed channel;
            // an id found in categories but missing from subscribed gives true.
            val smartCategoryUnsubscribed = getCategoryId().isNotEmpty()
                    && subscribed.none { it.categoryId == getCategoryId() }
            // If the configured id is not among the fetched categories, nothing is updated, not
            // even subscribedCategoryIds.
            if (name != null) {
                _state.update { currentState ->
                    currentState.copy(
                        smartAudienceCategoryId = getCategoryId(),
                        smartAudienceCategoryName = name,
                        smartCategoryUnsubscribed = smartCategoryUnsubscribed,
                        subscribedCategoryIds = subscribed.map { it.categoryId }
                    )
                }
            }
        }
    }

    private fun updateSubscription(isSubscribing: Boolean) {
        viewModelScope.launch {
            val newSubscribedIds = _state.value.subscribedCategoryIds.toMutableList()
            // The list is a copy of the state's list; add appends even when the id is already
            // present, and remove drops only the first match.
            if (isSubscribing) newSubscribedIds.add(getCategoryId()) else newSubscribedIds.remove(getCategoryId())
            _state.update { it.copy(subscribedCategoryIds = newSubscribedIds) }
            // The worker gets the full new list, not just the changed id, so the queued sync
            // matches the state just written.
            val syncRequest = PushSubscriptionWorker.createRequest(newSubscribedIds)
            WorkManagerProvider.getWorkManager(context).enqueue(syncRequest)
            // Reads selectedSection and the category name from state when it runs, so a name that
            // init has not loaded yet is sent as the state's default.
            trackSubscriptionChange(isSubscribing)
        }
    }

    private fun trackSubscriptionChange(subscribed: Boolean) {
        AnalyticsTracker.track(
            "push_subscription_change",
            mapOf("page_screen_name" to _state.value.selectedSection,
                                    "subscribed" to subscribed,
                                    "type" to "pushCategories",
                                    "element" to "button",
                                    "action" to if (subscribed) "turn on" else "turn off",
                                    "title" to _state.value.smartAudienceCategoryName,
                                    "page_type" to "overview"))
    }

    fun refreshPersonalisationState() {
        _state.update { it.copy(personalisationEnabled = isPersonalisationEnabled()) }
    }

    fun isPersonalisationEnabled(): Boolean =
        ConsentManager.isPurposeAllowed(ConsentPurpose.PERSONALISATION)

    fun isSectionPersonalisationEnabled(): Boolean =
        remoteConfig.isEnabled("FEATURE_SECTION_PERSONALISATION", "enabled")

    fun selectSection(sectionKey: String) {
        // When consent is off, the call is ignored and selectedSection keeps its old value.
        if (!_state.value.personalisationEnabled) return
        _state.update {
            it.copy(
                selectedSection = sectionKey,
            )
        }

        // Each call starts another collection in viewModelScope and cancels the previous one.
        // Upstream errors are retried up to twice, then swallowed, so a failure
        // ends the flow with no state change.
        sectionJob?.cancel()
        // flatMapMerge collects the use-case flows of all built requests at once, so results
        // arrive in any order and each non-empty one replaces categories.
        sectionJob = requestBuilder.buildRequests(sectionKey)
            .flatMapMerge { useCase(it) }
            .retry(2) { true }
            .catch { }
            .onEach { result ->
                if (result.isEmpty()) {
                    // An empty result only clears isLoading and keeps the earlier categories; a
                    // non-empty one leaves isLoading as it was.
                    _state.update { it.copy(isLoading = false) }
                } else _state.update { it.copy(categories = result) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Recomputes only the unsubscribed flag; subscribedCategoryIds is left unchanged.
     */
    fun refreshSubscribedFlags() {
        viewModelScope.launch {
            val subscribed = repository.fetchSubscribedChannels()
            val smartUnsub = getCategoryId().isNotEmpty()
                    && subscribed.none { it.categoryId == getCategoryId() }
            _state.update { current ->
                current.copy(
                    smartCategoryUnsubscribed = smartUnsub
                )
            }
        }
    }

    fun subscribe() = updateSubscription(true)
    fun unsubscribe() = updateSubscription(false)

    companion object {
        // Read once, when the companion initialises, from the flag store with a built-in fallback
        // id.
        private val SMART_AUDIENCE_CATEGORY_ID: String =
            FeatureFlags.getString(
                "SMART_AUDIENCE_PUSH_CATEGORY_ID",
                "6d306657-5c24-44cd-bf84-40b3173ede32"
            )

        fun getCategoryId(): String = SMART_AUDIENCE_CATEGORY_ID
    }
}
