/*
 * Matches the media source's use case to one of three skin classes and swaps the view in the
 * container's skin slot only when the kind changes. Nothing is stored in container.playerSkin
 * here, so the kind check compares against whatever the caller keeps there.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins

import nl.garnolin.mcdpg.amalia.player.common.playerusecase.EmbedUsecase
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.NativeOverlayUsecase
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.ZiggoUsecase
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getUsecase
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState

/**
 * Picks the skin for the use case of the state's media source (embed, native overlay or Ziggo).
 * A new skin is made, given its use case and put in the container's skin slot only when the
 * current skin is of another kind; otherwise the current one stays (null).
 */
internal object PlayerSkinFactory {
    fun create(container: ControlsContainer, state: ContentState): PlayerSkin? {
        val current = container.playerSkin
        val context = container.context
        // As an expression without else, this when must cover every use case type, so a new use
        // case stops compilation here until it gets a skin.
        val skin: PlayerSkin = when (val usecase = state.mediaSource.getUsecase()) {
            is ZiggoUsecase -> if (current is ZiggoUsecasePlayerSkin) return null else ZiggoUsecasePlayerSkin(context).also { it.usecase = usecase }
            is NativeOverlayUsecase -> if (current is NativeOverlayUsecasePlayerSkin) return null else NativeOverlayUsecasePlayerSkin(context).also { it.usecase = usecase }
            is EmbedUsecase -> if (current is EmbedUsecasePlayerSkin) return null else EmbedUsecasePlayerSkin(context).also { it.usecase = usecase }
        }
        // Clearing first keeps exactly one skin view in the slot.
        container.binding.skinContainer.run {
            removeAllViews()
            // The cast requires every skin class to be a View; otherwise it throws
            // ClassCastException.
            addView(skin as android.view.View)
        }
        return skin
    }
}
