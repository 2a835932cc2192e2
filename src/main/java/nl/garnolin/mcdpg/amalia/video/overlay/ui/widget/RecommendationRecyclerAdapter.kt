/*
 * Turns the current video info, the loading flag and the recommendation list into one flat list of
 * item wrappers for BaseRecyclerAdapter. Every public property setter and setLargeThumbnails
 * rebuild the whole list through invalidateData, so only the latest values count, not the order
 * they were set in.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.widget

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import nl.garnolin.mcdpg.amalia.common.view.recycler.BaseRecyclerAdapter
import nl.garnolin.mcdpg.amalia.common.view.recycler.item.LoadingWrapper
import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper
import nl.garnolin.mcdpg.amalia.video.overlay.data.OverlayRecommendation
import nl.garnolin.mcdpg.amalia.video.overlay.data.VideoInfo

/**
 * Recommendation adapter, showing the current video info followed by the recommendations,
 * or a loading item while the recommendations are loading.
 */
class RecommendationRecyclerAdapter(context: Context, recyclerView: RecyclerView) : BaseRecyclerAdapter(context, recyclerView) {

    var recommendations: List<OverlayRecommendation> = emptyList()
        set(value) {
            field = value
            invalidateData()
        }

    var currentVideoInfo: VideoInfo? = null
        set(value) {
            field = value
            invalidateData()
        }

    /**
     * Starts true, so a loading item stands in for the recommendations until a caller sets it to
     * false, even if recommendations were already assigned.
     */
    var isLoadingRecommendations : Boolean = true
        set(value) {
            field = value
            invalidateData()
        }

    /**
     * Read when an item is tapped, not when it is wrapped, so changing it needs no rebuild and a
     * null listener makes taps do nothing.
     */
    private var recommendationClickListener: ((OverlayRecommendation) -> Unit)? = null

    private var largeThumbnailsEnabled: Boolean = false

    private fun wrap(videoInfo: VideoInfo?): List<VideoInfoWrapper> {
        return videoInfo?.let { listOf(VideoInfoWrapper(it)) } ?: emptyList()
    }

    private fun wrap(recommendations: List<OverlayRecommendation>): List<BaseItemWrapper<out ViewDataBinding>> {
        return recommendations.map {
            // Only recommendation items follow this flag; the video info and loading items keep
            // their own wrappers.
            if (largeThumbnailsEnabled) {
                RecommendationLargeItemWrapper(it) { recommendationClickListener?.invoke(it) }
            } else RecommendationItemWrapper(it) {
                recommendationClickListener?.invoke(it)
            }
        }
    }

    private fun getRecommendationWrappers(): List<BaseItemWrapper<*>>{
        return if(isLoadingRecommendations) listOf(LoadingWrapper()) else wrap(recommendations)
    }

    override fun invalidateData() {
        // For example, video info set, loading false and three recommendations give one
        // VideoInfoWrapper then three item wrappers; with loading true it is the info plus one
        // LoadingWrapper.
        val list = wrap(currentVideoInfo) + getRecommendationWrappers()
        setData(list)
    }

    fun setLargeThumbnails(enabled: Boolean) {
        largeThumbnailsEnabled = enabled
        invalidateData()
    }

    fun setOnRecommendationClickedListener(listener: ((OverlayRecommendation) -> Unit)?) {
        recommendationClickListener = listener
    }
}
