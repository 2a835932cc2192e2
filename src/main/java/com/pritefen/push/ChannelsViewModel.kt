/*
 * Keeps push-notification settings for one screen: channel categories that can be subscribed and
 * tags that can be followed, all published as one PushChannelsUiState. loadChannels fills the
 * working fields channels, subscribedCategoryIds and tagPushResponse from the two repositories.
 * The subscribe and follow methods then edit those fields on fresh copies and republish them
 * through publishState, so the screen changes before anything reaches a server. Tag edits are also
 * recorded as pending additions and removals. syncPreferences sends the category ids through a
 * WorkManager job and the pending tag changes through the repository.
 */
package com.pritefen.push

import com.pritefen.R
import featureflags.FeatureFlags
import work.WorkManagerProvider
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import push.ChannelListUpdater
import push.PushChannelRepository
import push.PushChannelsUiState
import repository.TagPushRepository
import com.pritefen.push.tagpush.TagPushResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelsViewModel(private val tagPushRepository: TagPushRepository, private val pushChannelsLocalStorage: PushChannelRepository, val context: Context) : ViewModel() {

    /**
     * Case-sensitive substring test: a channel goes into regionChannels when its categoryName
     * contains this text and into otherChannels otherwise. getTopRegionChannels uses the same
     * test.
     */
    private val regionFilter = "Regio -"

    private val state = MutableStateFlow(PushChannelsUiState())
    val stateFlow: StateFlow<PushChannelsUiState>
        get() = state

    /**
     * These are the ids sent by syncPreferences. Every successful load rebuilds them from each
     * channel's subscriptionState.
     */
    private var subscribedCategoryIds: MutableList<String> = mutableListOf()
    private var tagPushResponse: TagPushResponse? = null
    private var channels: List<Channels> = emptyList()

    /**
     * Pending tag changes that have not been synced yet. No tag id ever sits in both lists,
     * because each call first cancels an opposite pending entry before adding a new one.
     */
    private val followedTagIds = mutableListOf<String>()
    private val unfollowedTagIds = mutableListOf<String>()



    fun followTag(tagId: String) {
        viewModelScope.launch {
            // Sync state: bewaar als wijziging voor de server
            if (unfollowedTagIds.contains(tagId)) {
                // Unfollow followed by follow of the same tag cancels out: the pending removal is
                // dropped instead of queuing an addition, so the next sync sends nothing for that
                // tag.
                unfollowedTagIds.remove(tagId)
            } else {
                followedTagIds.add(tagId)
            }

            // UI: pas de follow-state ook lokaal aan voor optimistische UI update
            copyForChange()
            // The flag is set on the copies from copyForChange, in every namespace that holds this
            // id. Nothing changes here when tagPushResponse is null, but the pending list above
            // has still changed.
            tagPushResponse?.namespaces?.forEach { namespace ->
                namespace.tags.find { it.tagId == tagId }?.followed = true
            }

            publishState()
        }
    }

    fun subscribeCategory(categoryId: String) {
        viewModelScope.launch {
            subscribedCategoryIds.add(categoryId)
            // Local views
            copyForChange()
           // Only the first channel with this categoryId is flipped. If none matches, the id is
           // still added to subscribedCategoryIds.
           channels.find { it.categoryId == categoryId }?.subscriptionState = true
            publishState()
        }
    }

    fun unfollowTag(tagId: String) {
        viewModelScope.launch {
            // Sync state: bewaar als wijziging voor de server
            if (followedTagIds.contains(tagId)) {
                // Mirror of followTag: a follow that was never sent is simply withdrawn.
                followedTagIds.remove(tagId)
            } else {
                unfollowedTagIds.add(tagId)
            }

            // UI: pas de follow-state ook lokaal aan voor optimistische UI update
            copyForChange()
            tagPushResponse?.namespaces?.forEach { namespace ->
                namespace.tags.find { it.tagId == tagId }?.followed = false
            }

            publishState()
        }
    }

    fun unsubscribeCategory(categoryId: String) {
        viewModelScope.launch {
            subscribedCategoryIds.remove(categoryId)
            copyForChange()
            channels.find { it.categoryId == categoryId }?.subscriptionState = false
            publishState()
        }
    }

    fun loadChannels(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            try {
                // A non-empty published list skips the reload unless forceRefresh is set, so
                // repeated calls keep the current state and any local edits.
                if (state.value.channels.isNotEmpty() && !forceRefresh) return@launch

               val getChannels = pushChannelsLocalStorage.getChannels()

                // The list goes to addSmartAudienceCategory together with a category id from
                // feature flags (with a fixed default) and the localized label, before it becomes
                // the working list.
                ChannelListUpdater.addSmartAudienceCategory(getChannels, FeatureFlags.getString("SMART_AUDIENCE_PUSH_CATEGORY_ID", "6d306657-5c24-44cd-bf84-40b3173ede32"), context.getString(R.string.settings_smart_audience))
                channels = getChannels

                subscribedCategoryIds = channels.filter { it.subscriptionState }.map { it.categoryId }.toMutableList()

                tagPushResponse = tagPushRepository.fetchTagPushResponse()

                // state, ook als tagPushResponse null is, omdat channels nog steeds geladen moeten worden
                state.update { current ->
                    current.copy(
                        channels = channels,
                        regionChannels = channels.filter { it.categoryName.contains(regionFilter) },
                        otherChannels = channels.filter { it.categoryName.contains(regionFilter).not() },
                        tagPushResponse = tagPushResponse,
                        hasError = false,
                        newsChannels = filterNewsChannels()
                    )
                }

            } catch (e: Exception) {
                // Only the error flag changes; the previously published lists stay visible.
                state.update { it.copy(hasError = true) }
            }
        }
    }

    /**
     * Rebuilds every list from the working fields and leaves hasError and selectedNamespace as
     * they are.
     */
    private fun publishState() {
        state.update { current ->
            current.copy(
                channels = channels,
                regionChannels = channels.filter { it.categoryName.contains(regionFilter) },
                otherChannels = channels.filter { it.categoryName.contains(regionFilter).not() },
                newsChannels = filterNewsChannels(),
                tagPushResponse = tagPushResponse
            )
        }
    }

    /** Fresh copies of the channels and topics to change, so the published state's objects stay as they were and the next state differs. */
    private fun copyForChange() {
        channels = channels.map { it.copy() }
        tagPushResponse = tagPushResponse?.let { response -> response.copy(namespaces = response.namespaces.map { namespace -> namespace.copy(tags = namespace.tags.map { it.copy() }) }) }
    }

    private fun filterNewsChannels(): List<Channels> {
        // Substring test against one comma-joined text, ignoring case, so a name such as "sport"
        // counts.
        return channels.filter { "Nieuws voor jou,Nieuws,Sport,Show".contains(it.categoryName, true) }
    }


    fun getTopRegionChannels(): List<Channels> = channels.filter { it.categoryName.contains(regionFilter) }.take(3)

    fun selectNamespace(namespaceId: String) {
        viewModelScope.launch {
            // Nooit verwachten dat tagPushResponse null is!
            // Maar Zekerheid: Als tagPushResponse null is, haal ze op.
            if (tagPushResponse == null) {
                tagPushResponse = tagPushRepository.fetchTagPushResponse()
            }
            val tagPushResponse = tagPushResponse

            // An unknown namespaceId, or a response that is still null, leaves selectedNamespace
            // unchanged.
            val selectedNamespace = tagPushResponse?.namespaces?.find { it.namespaceId == namespaceId }
            if (selectedNamespace != null) {
                state.update { it.copy(selectedNamespace = selectedNamespace) }
            }
        }
    }

    fun syncPreferences() {

        // ChannelId push
        val workRequest = PushSubscriptionWorker.createWorkRequest(
            subscribedCategoryIds
        )
        // A new request with the current ids is enqueued on every call, whether or not anything
        // changed.
        WorkManagerProvider.getWorkManager(context).enqueue(workRequest)

        // TagPush: zonder wijzigingen hoeft er niets gesynchroniseerd te worden
        val followedSnapshot = followedTagIds.toList()
        val unfollowedSnapshot = unfollowedTagIds.toList()
        GlobalScope.launch {
            if (followedSnapshot.isEmpty() && unfollowedSnapshot.isEmpty()) return@launch
            val success = tagPushRepository.syncTags(followedSnapshot, unfollowedSnapshot)
            if (success) {
               // Reset tagIds
                withContext(Dispatchers.Main) {
                    // Only the sent ids are removed, so tags changed during the sync stay pending.
                    // After a failure, both lists keep everything for the next call.
                    followedTagIds.removeAll(followedSnapshot)
                    unfollowedTagIds.removeAll(unfollowedSnapshot)
                }
            }
        }
    }
}
