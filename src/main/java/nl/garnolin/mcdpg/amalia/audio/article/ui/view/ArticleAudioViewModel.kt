/*
 * Connects one article audio player to Compose. It gets the player from the provider for the given
 * metadata, mirrors the player's state flow into observable Compose state, and forwards user
 * actions to the player. The player is disposed when the view model is cleared.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.audio.article.ui.model.MCDPGArticleAudioState
import nl.garnolin.mcdpg.amalia.audio.article.ui.player.MCDPGArticleAudioPlayer
import nl.garnolin.mcdpg.amalia.audio.article.ui.player.MCDPGArticleAudioPlayerProvider

class ArticleAudioViewModel(
    itemMetadata: MCDPGArticleAudioMetadata,
    articleAudioPlayerProvider: MCDPGArticleAudioPlayerProvider
) : ViewModel() {

    private val articleAudioPlayer: MCDPGArticleAudioPlayer = articleAudioPlayerProvider.get(itemMetadata)
    /**
     * Starts as Loading until the player's flow emits; only the collector in init writes it.
     */
    var state by mutableStateOf<MCDPGArticleAudioState>(MCDPGArticleAudioState.Loading)
        private set

    init {
        // Collection is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            articleAudioPlayer.state.collect { newState -> state = newState }
        }
    }

    /**
     * Releases the player created in the constructor when the view model is cleared.
     */
    override fun onCleared() {
        articleAudioPlayer.dispose()
    }

    fun onPauseClick() {
        articleAudioPlayer.pause()
    }

    fun onPlayClick() {
        articleAudioPlayer.play()
    }

    /**
     * The outcome arrives through the state flow collected in init, not as a return value.
     */
    fun retryFetch() {
        articleAudioPlayer.retryFetch()
    }
}
