/*
 * Fixed Compose colours written as ARGB literals, plus alpha50, which halves a colour's current
 * alpha: white at alpha 0.6 becomes 0.3, and an opaque colour becomes 0.5.
 */
package nl.garnolin.mcdpg.amalia.common.compose.color

import androidx.compose.ui.graphics.Color

/**
 * Fixed colours shared by the SDK's Compose screens, whatever the host app's theme.
 */
object AmaliaColors {
    val black = Color(0xFF000000)
    val white = Color(0xFFFFFFFF)
    /**
     * Its alpha is zero, so it draws nothing whatever its colour channels are.
     */
    val transparent = Color(0x00000000)
    val red = Color(0xFFE3000F)
    val nero = Color(0xFF252525)
    val blackPearl = Color(0xFF1E1E24)
    val blackRussian = Color(0xFF16161A)
    val grayExtraDark = Color(0xFF3C3C3C)
    val grayDark = Color(0xFF6E6E6E)
    val grayLight = Color(0xFFD2D2D2)
    val wildSand = Color(0xFFF4F4F4)
    val authYellow = Color(0xFFFFC800)
    val ziggoOrange = Color(0xFFF48C00)
}

/** The same colour at half its alpha, e.g. a half transparent black behind a label on an image. */
val Color.alpha50: Color
    get() = copy(alpha = alpha * 0.5f)
