/*
 * CardView whose corner radius is set through setRadiusDp, which ignores values within 0.5 of the
 * last accepted one and converts accepted values with toDp before setRadius.
 */
package nl.garnolin.mcdpg.amalia.common.view.motioncardview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import kotlin.math.abs

import nl.garnolin.mcdpg.amalia.util.platform.ext.toDp

@SuppressLint("ViewConstructor")
class MCDPGMotionCardView(
    context: Context,
    attrs: AttributeSet
) : CardView(context, attrs) {

    /**
     * Starting at -1 lets the first call with any non-negative radius pass the check.
     */
    var previousRadius = -1f
    fun setRadiusDp(radius: Float) {
        if (abs(previousRadius - radius) > 0.5) {
            previousRadius = radius
            setRadius(radius.toDp(context))
        }
    }
}
