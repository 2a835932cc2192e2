package nl.garnolin.mcdpg.amalia.util.platform.sizeconverter

import android.content.Context
import android.util.TypedValue

/**
 * Utility util class for converting the size of something to and from context related formats
 */
public object SizeConverter {

    /**
     * Converts dp to pixels for the give context. In other words `dp -> px`
     */
    @JvmStatic
    public fun dp2px(context: Context, dpValue: Float): Int {
        // toInt truncates toward zero rather than rounding. At density 1.5, 1dp gives 1.5 and
        // becomes 1px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Converts sp to pixels for the give context. In other words `sp -> px`
     */
    @JvmStatic
    public fun sp2px(context: Context, spValue: Float): Int {
        // Adding 0.5f before truncating rounds positive results. With scaledDensity 2, 10.3sp
        // gives 20.6 + 0.5 and becomes 21px.
        return (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

    /**
     * Converts pixels to sp for the give context. In other words `px -> sp`
     */
    @JvmStatic
    public fun px2sp(context: Context, pxValue: Float): Int {
        // Rounds the same way as sp2px. With scaledDensity 2, 21px gives 10.5 + 0.5 and becomes
        // 11sp.
        return (pxValue / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }
}
