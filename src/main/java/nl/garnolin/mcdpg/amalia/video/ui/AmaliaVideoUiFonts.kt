/*
 * Bundles the font resource IDs used by the video UI's text elements.
 */
package nl.garnolin.mcdpg.amalia.video.ui

/**
 * Each field holds an Android font resource ID, like the R.font.roboto_bold defaults set in
 * AmaliaVideoUiSettings.Builder.
 */
data class AmaliaVideoUiFonts(
    @Suppress("MemberVisibilityCanBePrivate")
    val recommendationsFont: Int,
    @Suppress("MemberVisibilityCanBePrivate")
    val durationFont: Int,
    @Suppress("MemberVisibilityCanBePrivate")
    val volumeLabelFont: Int,
    @Suppress("MemberVisibilityCanBePrivate")
    val liveIndicatorFont: Int,
    @Suppress("MemberVisibilityCanBePrivate")
    val ziggoDurationFont: Int,
    @Suppress("MemberVisibilityCanBePrivate")
    val errorMessageFont: Int,
    @Suppress("MemberVisibilityCanBePrivate")
    val clickoutFont: Int
)
