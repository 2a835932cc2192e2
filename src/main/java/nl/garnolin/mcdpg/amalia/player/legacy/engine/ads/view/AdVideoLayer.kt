/*
 * A TextureView for ad video that keeps a 16:9 shape. After the normal measure, it checks how far
 * the measured ratio is from 16:9, and past 1% it measures again with exact sizes: the parent's
 * height, and that height times 16/9 as the width.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.ViewGroup
import kotlin.math.abs

class AdVideoLayer : TextureView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val originalWidth = measuredWidth
        val originalHeight = measuredHeight

        // Re-measure to 16:9 based on the parent's height when the measured ratio deviates too much
        if (!(abs(ASPECT_RATIO_16_9 / (originalWidth.toFloat() / originalHeight) - 1) <= ASPECT_RATIO_MAX_DEFORMATION)) {
            // Example: 1080x1080 gives 1.778/1 - 1 = 0.778, so it is re-measured; 1920x1080 gives
            // 0 and is kept. A zero height or 0x0 also fails the check, because the negation turns
            // the NaN comparison into true.
            var targetWidth = originalWidth
            var targetHeight = originalHeight

            (parent as? ViewGroup)?.let { parentViewGroup ->
                targetHeight = parentViewGroup.height
                // Parent height 1080 gives width 1920; with no ViewGroup parent the original
                // measured size is used again.
                targetWidth = (targetHeight * ASPECT_RATIO_16_9).toInt()
            }

            // EXACTLY makes these sizes final for this view, whatever the incoming specs allowed.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    targetWidth,
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    targetHeight,
                    MeasureSpec.EXACTLY
                )
            )
        }
    }

    companion object {
        private const val ASPECT_RATIO_16_9 = 16f / 9f
        /**
         * A relative tolerance of 1% on the ratio.
         */
        private const val ASPECT_RATIO_MAX_DEFORMATION = 0.01f
    }
}
