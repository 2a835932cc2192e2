/*
 * Adapts a VideoInfo into a recycler item for the video-info layout, copying its title and date
 * text into the bound views whenever the item is populated.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.widget

import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper
import nl.garnolin.mcdpg.amalia.video.overlay.R
import nl.garnolin.mcdpg.amalia.video.overlay.data.VideoInfo
import nl.garnolin.mcdpg.amalia.video.overlay.databinding.McdpgVideoOverlayVideoInfoBinding

internal data class VideoInfoWrapper(
    private val videoInfo: VideoInfo,
) : BaseItemWrapper<McdpgVideoOverlayVideoInfoBinding>(
    layout = R.layout.mcdpg_video_overlay_video_info,
    1
) {
    override fun contentHash(): String = hashCode().toString()
    /**
     * Taken from the layout resource id, so every instance of this wrapper reports the same
     * content id.
     */
    override fun contentId(): String = layout.toString()

    override fun populate(binding: McdpgVideoOverlayVideoInfoBinding) {
        super.populate(binding)
        binding.title.setText(videoInfo.title)
        binding.dateText.setText(videoInfo.dateText)
    }
}
