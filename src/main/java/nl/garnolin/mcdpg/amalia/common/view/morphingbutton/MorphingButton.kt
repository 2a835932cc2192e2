/*
 * Custom view that fills its whole canvas with a rounded rectangle in one paint color, whose
 * corner radius can change at once or by a 200 ms animation. A shape is either a fixed radius or
 * Oval, whose radius is half the measured width. setCornerRadius either swaps the shape directly
 * or runs a ValueAnimator that writes intermediate RoundedCorners into shape and invalidates, and
 * draw reads the current shape each time.
 */
package nl.garnolin.mcdpg.amalia.common.view.morphingbutton

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import nl.garnolin.mcdpg.amalia.util.platform.sizeconverter.SizeConverter

class MorphingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    sealed interface Shape {
        object Oval : Shape

        data class RoundedCorners(val radius: Float) : Shape
    }

    companion object {

        private const val ANIMATION_DURATION = 200L

        const val CORNER_RADIUS_DEFAULT = 16f
    }

    private val defaultShape by lazy {
        Shape.RoundedCorners(SizeConverter.dp2px(context, CORNER_RADIUS_DEFAULT) * 1f)
    }

    private val paint by lazy {
        Paint().apply {
            this.color = Color.WHITE
        }
    }

    private var shape: Shape = defaultShape

    /**
     * Kept so that a newer setCornerRadius call can cancel a running animation.
     */
    private var animation: ValueAnimator? = null

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawRoundRect(0f, 0f, canvas.width * 1f, canvas.height * 1f, getRadius(shape) * 1f, getRadius(shape) * 1f, paint)
    }

    /**
     * Sends the color to the paint for the rounded rectangle instead of the standard View
     * background.
     */
    override fun setBackgroundColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setCornerRadius(newShape: Shape, animate: Boolean) {
        // An equal shape is ignored; for RoundedCorners, equality is by radius because it is a
        // data class.
        if (shape != newShape) {
            // Cancelling first keeps two animators from writing shape at the same time.
            animation?.cancel()
            animation = null
            if (animate) {
                animation = ValueAnimator.ofFloat(getRadius(shape), getRadius(newShape)).apply {
                    addUpdateListener {
                        // While animating, shape is always RoundedCorners, even toward Oval: from
                        // radius 40 to Oval on a 200px-wide view, the values run from 40 to 100.
                        shape = Shape.RoundedCorners(it.animatedValue as Float)
                        invalidate()
                    }
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = ANIMATION_DURATION
                    start()
                }
            } else {
                shape = newShape
                invalidate()
            }
        }
    }

    private fun getRadius(shape: Shape) =
        when (shape) {
            is Shape.RoundedCorners -> shape.radius
            // Read at call time, so an Oval resolves to radius 0 before the view has been
            // measured.
            Shape.Oval -> measuredWidth / 2f
        }
}
