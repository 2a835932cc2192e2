/*
 * Puts a RecommendationRecyclerAdapter behind a small setter API, forwarding each call to it, and
 * scrolls back to the first item when a different video is set.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import nl.garnolin.mcdpg.amalia.video.overlay.data.OverlayRecommendation
import nl.garnolin.mcdpg.amalia.video.overlay.data.VideoInfo

class RecommendationRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Created on the first call to any setter, which is also when it is attached to this view as
     * its adapter.
     */
    private val recyclerAdapter : RecommendationRecyclerAdapter by lazy {
        RecommendationRecyclerAdapter(context, this).also(::setAdapter)
    }

    private fun scrollToTop() {
        smoothScrollToPosition(0)
    }

    fun setLargeThumbnails(enabled: Boolean) {
        recyclerAdapter.setLargeThumbnails(enabled)
    }

    fun setLoadingRecommendations(isLoading: Boolean){
        recyclerAdapter.isLoadingRecommendations = isLoading
    }

    fun setOnRecommendationClickedListener(listener: ((OverlayRecommendation) -> Unit)?) {
        recyclerAdapter.setOnRecommendationClickedListener(listener)
    }

    fun setRecommendations(recommendations: List<OverlayRecommendation>) {
        recyclerAdapter.recommendations = recommendations
    }

    fun setVideoInfo(videoInfo: VideoInfo) {
        // Compared with equals before assigning; the assignment rebuilds the list even for the
        // same video, but only a change scrolls to the top.
        val isSameVideo = recyclerAdapter.currentVideoInfo == videoInfo
        recyclerAdapter.currentVideoInfo = videoInfo
        if(!isSameVideo){
            scrollToTop()
        }
    }
}
