/*
 * Hosts ad playback in a frame layout and hands its inflated container to a pooled player manager.
 * Everything is driven by assigning source. A non-null ad is set on the manager that is looked up
 * by its unique identifier, and the container is attached at the embed stack index. Null instead
 * releases the player of the ad that was set before. When no source is set, lookups fall back to
 * the key "game-ad".
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.common.ui.IVideoViewContainer
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgAdVideoviewContainerBinding
import org.koin.core.component.inject

open class AdVideoView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr), IVideoViewContainer, DefaultStateListener, AmaliaKoinComponent {
        // Inflating with attachToParent set to true adds the container layout as a child of this
        // view during construction.
        private val binding = McdpgAdVideoviewContainerBinding.inflate(LayoutInflater.from(context), this, true)
        private val playerManagerPool: PlayerManagerPool by inject()

        fun isNativeContext(): Boolean = true

        open var playerKey: String = ""

        // source
        // =======================
        open var source: AdMediaSource? = null
            set(value) {
                val previous = field
                // The field is stored before any manager call because getPlayerManager reads
                // source to choose its pool key. If the old value were still in place, the new ad
                // would go to the previous ad's player.
                field = value
                if (value != null) {
                    try {
                        getPlayerManager().setSource(value)
                        bind()
                    } catch (e: Exception) {
                        // Failures from setting the source or attaching the view are passed to
                        // that same manager's onException instead of escaping the assignment.
                        getPlayerManager().onException(e)
                    }
                } else {
                    // The key is read from the previous source, so this releases the pooled player
                    // that was playing it.
                    playerManagerPool.getLegacyPlayerVideo(previous?.uniqueIdentifier ?: "game-ad").release()
                }
            }

        private fun bind() {
            getPlayerManager().addAdView(StackIndex.EMBED, binding.adVideoViewContainer)
        }

        fun getPlayerManager(): PlayerManager {
            // With a source set, the key is its unique identifier, so each distinct ad gets its
            // own pooled player. Without one, every call shares the "game-ad" player.
            return playerManagerPool.getLegacyPlayerVideo(source?.uniqueIdentifier ?: "game-ad")
        }
    }
