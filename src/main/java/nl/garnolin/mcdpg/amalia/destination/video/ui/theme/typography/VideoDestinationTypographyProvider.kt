/*
 * Builds the video destination's full set of text styles from two font families and a color
 * palette, and returns them together as one VideoDestinationTypography. The provider holds no
 * state, and each call to create constructs fresh TextStyle values, so a caller that wants one
 * shared instance must keep the result itself. Title-like styles pair titleFontFamily with
 * FontWeight.l(), and body-like styles mostly pair bodyFontFamily with FontWeight.i(). Text colors
 * come from fields of the passed VideoDestinationColors.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.text.style.TextDecoration

import androidx.compose.ui.unit.sp

import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.VideoDestinationColors

/**
 * Declared as an object with no fields, so create depends only on its three arguments, and the
 * same inputs give equal TextStyle values. To adjust one style, change only its entry here. Which
 * colors field a style reads decides which palette changes reach it.
 */
internal object VideoDestinationTypographyProvider {

    /**
     * Every style using titleFontFamily gets FontWeight.l(); on the body side only itemDetails1
     * differs, pairing bodyFontFamily with FontWeight.l(). screenTitle, body and sectionTitle set
     * no color, so they keep TextStyle's unspecified color and inherit it where they are used.
     * Several styles set lineHeight equal to fontSize, for example heroTitle at 28.sp/28.sp and
     * nowPlayingLabel at 12.sp/12.sp, which leaves no extra leading. cardBody instead keeps a
     * 26.sp line under 14.sp text. sectionTag is the only style with a textDecoration.
     * sectionTitle and sectionHeaderTitle differ only in the color set on the latter.
     */
    fun create(
        titleFontFamily: FontFamily,
        bodyFontFamily: FontFamily,
        colors: VideoDestinationColors,
    ): VideoDestinationTypography = VideoDestinationTypography(
        screenTitle = TextStyle(
            fontSize = 20.sp,
            lineHeight = 28.sp,
            fontWeight = FontWeight.l(),
            fontFamily = titleFontFamily,
        ),
        body = TextStyle(
            fontSize = 14.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.i(),
            fontFamily = bodyFontFamily,
        ),
        sectionTitle = TextStyle(
            fontSize = 16.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.l(),
            fontFamily = titleFontFamily,
        ),
        heroTitle = TextStyle(
            color = colors.headerText,
            fontSize = 28.sp,
            lineHeight = 28.sp,
            fontWeight = FontWeight.l(),
            fontFamily = titleFontFamily,
        ),
        heroBody = TextStyle(
            color = colors.bodyText,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.i(),
            fontFamily = bodyFontFamily,
        ),
        heroButton = TextStyle(
            color = colors.heroButtonText,
            fontSize = 14.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight.l(),
            fontFamily = titleFontFamily,
        ),
        cardTitle = TextStyle(
            color = colors.titleText,
            fontSize = 22.sp,
            lineHeight = 26.sp,
            fontWeight = FontWeight.l(),
            fontFamily = titleFontFamily,
        ),
        cardBody = TextStyle(
            color = colors.bodyText,
            fontSize = 14.sp,
            lineHeight = 26.sp,
            fontWeight = FontWeight.i(),
            fontFamily = bodyFontFamily,
        ),
        toolbarTitle = TextStyle(
            color = colors.toolbarText,
            fontSize = 22.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.l(),
            fontFamily = titleFontFamily,
        ),
        navigationPill = TextStyle(
            color = colors.navigationPillText,
            fontSize = 14.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight.l(),
            fontFamily = titleFontFamily,
        ),
        nowPlayingLabel = TextStyle(
            color = colors.nowPlayingLabelText,
            fontSize = 12.sp,
            lineHeight = 12.sp,
            fontWeight = FontWeight.l(),
            fontFamily = titleFontFamily,
        ),
        sectionHeaderTitle = TextStyle(
            color = colors.titleText,
            fontSize = 16.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.l(),
            fontFamily = titleFontFamily,
        ),
        sectionSubtitle = TextStyle(
            color = colors.titleText,
            fontSize = 14.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.i(),
            fontFamily = bodyFontFamily,
        ),
        sectionTag = TextStyle(
            color = colors.titleText,
            fontSize = 12.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight.i(),
            textDecoration = TextDecoration.d(),
            fontFamily = bodyFontFamily,
        ),
        showLabelText = TextStyle(
            color = colors.showLabelText,
            fontSize = 10.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight.l(),
            fontFamily = titleFontFamily,
        ),
        itemTitle = TextStyle(
            color = colors.titleText,
            fontSize = 16.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.l(),
            fontFamily = titleFontFamily,
        ),
        itemBody = TextStyle(
            color = colors.bodyText,
            fontSize = 14.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.i(),
            fontFamily = bodyFontFamily,
        ),
        itemDetails1 = TextStyle(
            color = colors.bodyText,
            fontSize = 12.sp,
            lineHeight = 12.sp,
            fontWeight = FontWeight.l(),
            fontFamily = bodyFontFamily,
        ),
        itemTileTitle = TextStyle(
            color = colors.titleText,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.l(),
            fontFamily = titleFontFamily,
        ),
        itemTileBody = TextStyle(
            color = colors.mutedText,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            fontWeight = FontWeight.i(),
            fontFamily = bodyFontFamily,
        ),
        itemTileBody2 = TextStyle(
            color = colors.mutedText,
            fontSize = 12.sp,
            lineHeight = 12.sp,
            fontWeight = FontWeight.i(),
            fontFamily = bodyFontFamily,
        ),
    )
}
