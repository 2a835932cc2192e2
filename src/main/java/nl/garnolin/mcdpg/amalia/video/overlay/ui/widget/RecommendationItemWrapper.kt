/*
 * Binds one OverlayRecommendation to the regular recommendation item layout of the overlay list.
 * populate fills the title, thumbnail, play icon and label, and sends taps on the whole row to the
 * lambda given at construction. The recommendation's isPlaying flag sets the state: a playing item
 * has its title and thumbnail dimmed to 0.3 alpha, its play icon hidden and a localized
 * current-video string in place of its duration.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.widget

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.view.ext.clear
import nl.garnolin.mcdpg.amalia.common.view.ext.loadUrl
import nl.garnolin.mcdpg.amalia.common.view.ext.setMaxLinesByHeight
import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.video.overlay.R
import nl.garnolin.mcdpg.amalia.video.overlay.data.OverlayRecommendation
import nl.garnolin.mcdpg.amalia.video.overlay.databinding.McdpgVideoOverlayRecommendationItemBinding

class RecommendationItemWrapper(
    private val recommendation: OverlayRecommendation,
    private val onClickListener: () -> Unit
) : BaseItemWrapper<McdpgVideoOverlayRecommendationItemBinding>(
    layout = R.layout.mcdpg_video_overlay_recommendation_item,
    span = 1
) {

    companion object {
        /**
         * Full opacity for items that are not playing; ALPHA_SELECTED_STATE below is used while
         * the item's video is playing.
         */
        private const val ALPHA_IDLE_STATE = 1f
        private const val ALPHA_SELECTED_STATE = 0.3f
    }

    /**
     * Fetched from the Amalia Koin context once per wrapper, when it is constructed rather than
     * each time it is bound.
     */
    private val stringProvider: StringProvider =
        AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get()

    private fun bindImage(imageView: ImageView, image: Image?) {
        // A null image clears whatever an earlier bind left in the view; otherwise the URL is
        // built for the view's measured width at the moment of binding.
        if (image == null) imageView.clear() else imageView.loadUrl(image.buildUrl(imageView.measuredWidth))
    }

    private fun getDurationText(): String {
        return if (recommendation.isPlaying) {
            stringProvider.getString(StringKey.Media.Video.CurrentVideo)
        } else {
            recommendation.duration.toHHmSS()
        }
    }

    private fun markSelected(view: View, isSelected: Boolean) {
        view.alpha = if (isSelected) ALPHA_SELECTED_STATE else ALPHA_IDLE_STATE
    }

    /**
     * Derived from the recommendation's hashCode as a string, so it follows whatever fields that
     * hashCode covers, while contentId stays the mcId.
     */
    override fun contentHash(): String = recommendation.hashCode().toString()

    override fun contentId(): String = recommendation.mcId

    override fun populate(binding: McdpgVideoOverlayRecommendationItemBinding) {
        super.populate(binding)

        with(binding) {
            // The listener takes no arguments; the recommendation it belongs to is captured by the
            // lambda the adapter passes in.
            root.setOnClickListener { onClickListener() }
            title.text = recommendation.title
            title.setMaxLinesByHeight()
            markSelected(title, recommendation.isPlaying)
            bindImage(thumbnail, recommendation.thumbnail)
            markSelected(thumbnail, recommendation.isPlaying)
            // Hidden for the playing item, shown for every other one.
            playIcon.isVisible = !recommendation.isPlaying
            labelText.text = getDurationText()
        }
    }
}
