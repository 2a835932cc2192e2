/*
 * Holds at most one resolving job and one result. post cancels the old job and starts a new one,
 * the job writes a non-null result to the LiveData, and consume or release set the result back to
 * null.
 */
package com.pritefen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLinkEvent
import app.deeplink.DeepLinkResult
import app.deeplink.DeepLinkTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Resolves the links posted by the activity, one at a time, and offers the latest result in
 * [linkResults] until the activity consumes it.
 */
class DeepLinkViewModel(
    private val tracker: DeepLinkTracker,
) : ViewModel() {
    private val results = MutableLiveData<DeepLinkResult?>()
    val linkResults: LiveData<DeepLinkResult?> = results
    private var pending: Job? = null

    /** A new link replaces one still being resolved. */
    fun post(event: DeepLinkEvent) {
        pending?.cancel()
        pending = viewModelScope.launch {
            val result = tracker.processDeepLink(event)
            // A null result leaves the previous value in place, so observers see no change.
            // Setting value needs the main thread, which viewModelScope's dispatcher provides.
            if (result != null) results.value = result
        }
    }

    /** Marks the current result as handled, so it is not handed out again. */
    fun consume() {
        results.value = null
    }

    /** Stops resolving and drops the current result; called when the activity goes away. */
    fun release() {
        pending?.cancel()
        pending = null
        // Cancelling first means a job that was about to finish cannot write a result after it has
        // been cleared.
        results.value = null
    }
}
