/*
 * Decides whether the video feedback dialog may appear by combining the one-time flag from
 * AmaliaOneTimeUseCase with a visit count stored in AmaliaCacheDataStore. While the flag allows
 * showing, each emission reads the count, and the first read on an instance also writes count plus
 * one.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.usecase

import androidx.datastore.preferences.core.intPreferencesKey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import nl.garnolin.mcdpg.amalia.one.time.model.OneTimeKey
import nl.garnolin.mcdpg.amalia.one.time.usecase.AmaliaOneTimeUseCase
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCacheDataStore

class AmaliaVideoFeedbackUseCase(
    private val cacheDataStore: AmaliaCacheDataStore,
    private val oneTimeUseCase: AmaliaOneTimeUseCase
) {

    companion object {
        internal const val KEY = "VIDEO_FEEDBACK_DIALOG_SHOW_COUNT"
    }

    /**
     * Held only in memory, so each new instance bumps the stored count once more.
     */
    private var isIncremented: Boolean = false

    private suspend fun getAndIncrementCount(): Int {
        val currentCount = cacheDataStore.data
            .map { it[intPreferencesKey(KEY)] ?: 0 }
            .first()
        // The stored count is bumped at most once per instance
        if (!isIncremented) {
            cacheDataStore.edit {
                it[intPreferencesKey(KEY)] = currentCount + 1
            }
            isIncremented = true
        }
        // Returns the value read before the bump: stored 2 returns 2 and writes 3.
        return currentCount
    }

    /**
     * True only when the pre-increment count is 2 or more, so counts 0 and 1 give false.
     */
    private suspend fun isSecondVisit() = getAndIncrementCount() > 1

    fun canShow(): Flow<Boolean> {
        val showDialog = oneTimeUseCase.canShow(OneTimeKey.VIDEO_FEEDBACK_DIALOG)

        return showDialog.map { show ->
            if (show) {
                // The count is read and bumped only when the one-time flag allows showing.
                isSecondVisit()
            } else false
        }
    }

    suspend fun setShown() {
        oneTimeUseCase.setShown(OneTimeKey.VIDEO_FEEDBACK_DIALOG)
    }

}
