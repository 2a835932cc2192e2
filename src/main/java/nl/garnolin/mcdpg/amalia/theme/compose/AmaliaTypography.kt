/*
 * Defines the fixed scale of text styles for SDK screens from two font families: three bold
 * headings in the title font, three normal-weight body sizes and a medium-weight button style in
 * the body font. Both theme providers build their typography through create, so a size changed
 * here applies to real screens and previews alike.
 */
package nl.garnolin.mcdpg.amalia.theme.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The text styles of the SDK's Compose screens: headings in the host's title font, body texts and
 * buttons in its body font.
 */
@Immutable
data class AmaliaTypography(
    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading3: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val button: TextStyle,
) {
    companion object {
        /**
         * Each line height is the font size plus 6 sp, except body3 at 12 on 16. heading3 and
         * body1 share 16/22 and button shares body2's 14/20; they differ only in weight and
         * family.
         */
        fun create(titleFont: FontFamily, bodyFont: FontFamily): AmaliaTypography =
            AmaliaTypography(
                heading1 = TextStyle(fontFamily = titleFont, fontWeight = FontWeight.Bold, fontSize = 24.sp, lineHeight = 30.sp),
                heading2 = TextStyle(fontFamily = titleFont, fontWeight = FontWeight.Bold, fontSize = 20.sp, lineHeight = 26.sp),
                heading3 = TextStyle(fontFamily = titleFont, fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 22.sp),
                body1 = TextStyle(fontFamily = bodyFont, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 22.sp),
                body2 = TextStyle(fontFamily = bodyFont, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp),
                body3 = TextStyle(fontFamily = bodyFont, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp),
                button = TextStyle(fontFamily = bodyFont, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 20.sp),
            )
    }
}
