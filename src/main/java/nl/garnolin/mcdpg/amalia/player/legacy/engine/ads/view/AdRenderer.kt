/*
 * A FrameLayout that inflates the ad container layout, which holds an overlay container, a skin
 * container and the video layer, and follows ad playback state. bind() builds the ad skin inside
 * the skin container, registers this view as a state listener, then binds the ad player manager.
 * On Buffering or Ready the view shows itself, asks its parent to lay out again and sizes the
 * video layer to its own measured size; on any other ad state it is GONE.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.skin.AdSkin
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.skin.AdSkinFactory
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.databinding.McdpgAdRendererContainerBinding
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren
import nl.garnolin.mcdpg.amalia.util.platform.ext.updateLayoutParams

open class AdRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultStateListener {

    /**
     * attachToRoot is true, so the layout's children are added to this view as soon as it is
     * constructed.
     */
    val binding: McdpgAdRendererContainerBinding =
        McdpgAdRendererContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until bind() runs; only createControls assigns it.
     */
    var adSkin: AdSkin? = null
        private set

    private fun createControls(playerManager: PlayerManagerLegacy) {
        // The skin is placed in adSkinContainer and then bound to the same manager whose state
        // this view listens to.
        adSkin = AdSkinFactory.create(
            container = adSkinContainer,
            playerManager = playerManager
        )
        adSkin?.bindWith(playerManager)
    }

    /**
     * The skin exists before this view is registered for state changes, and the ad player manager
     * is bound last.
     */
    fun bind(playerManager: PlayerManagerLegacy) {
        createControls(playerManager)
        playerManager.addStateListener(this)
        playerManager.adPlayerManager.bind()
    }

    val adOverlayContainer: FrameLayout
        get() = binding.adOverlayContainer

    val adSkinContainer: FrameLayout
        get() = binding.adSkinContainer

    val adVideoLayer: AdVideoLayer
        get() = binding.videoLayer

    override fun onAdStateChanged(key: String, adState: AdState) {
        when (adState) {
            is AdState.Buffering, is AdState.Ready -> {
                setVisibility(VISIBLE)
                // parent may be null or not a ViewGroup when the view is detached; in that case
                // only the size update below runs.
                parent?.let { p ->
                    if (p is ViewGroup) {
                        p.forceLayoutChildren()
                    }
                }
                // measuredWidth and measuredHeight are this renderer's values from its last
                // measure pass, so they are 0 if it has not been measured yet; the block returns
                // the params object itself.
                adVideoLayer.updateLayoutParams {
                    width = measuredWidth
                    height = measuredHeight
                    this
                }
            }

            else -> {
                // GONE also frees the space this view took in the layout.
                setVisibility(GONE)
            }
        }
    }
}
