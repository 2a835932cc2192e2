/*
 * Holds fixed filler strings as compile-time constants, usable in annotations and previews without
 * a context.
 */
package nl.garnolin.mcdpg.amalia.common.compose.text

/**
 * Filler texts of three lengths for previews, mock data and sizing of text slots.
 */
object AmaliaLoremIpsum {
    /**
     * The full filler paragraph, longer than long.
     */
    const val loremIpsum: String =
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et " +
            "dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut " +
            "aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse " +
            "cillum dolore eu fugiat nulla pariatur."

    /**
     * The first five words, the shortest filler.
     */
    const val short: String = "Lorem ipsum dolor sit amet"

    /**
     * Twelve words, and a prefix of both longer texts.
     */
    const val medium: String = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor"

    /**
     * A prefix of loremIpsum, cut after exercitation.
     */
    const val long: String =
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et " +
            "dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation"
}
