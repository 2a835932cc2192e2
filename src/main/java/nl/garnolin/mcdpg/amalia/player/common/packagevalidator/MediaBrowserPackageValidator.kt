package nl.garnolin.mcdpg.amalia.player.common.packagevalidator

private const val Tag = "MediaBrowserPackageValidator"
/**
 * Matches any whitespace character; the newline alternative is already covered by \s.
 */
private val WhitespaceRegex = """\s|\n""".toRegex()
private const val AndroidPlatform = "android"
