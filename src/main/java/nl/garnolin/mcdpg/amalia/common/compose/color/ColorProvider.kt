package nl.garnolin.mcdpg.amalia.common.compose.color

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

/**
 * Turns the colour values of module settings into Compose colours.
 */
internal object ColorProvider {

    /** A literal is an ARGB value such as 0x80FFFFFF (white at half alpha). */
    fun fromLiteral(value: Long): Color = Color(value)

    /** A resource colour is read from the context, so it follows the context's night mode. */
    fun fromRes(context: Context, @ColorRes value: Int): Color = Color(ContextCompat.getColor(context, value))
}
