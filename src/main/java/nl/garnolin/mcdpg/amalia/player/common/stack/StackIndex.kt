package nl.garnolin.mcdpg.amalia.player.common.stack

/**
 * Stack Index enum class
 *
 * @property zIndex
 */
enum class StackIndex(val zIndex: Int) {
    /**
     * Higher zIndex stacks above lower ones, so FULLSCREEN covers OVERLAY, which covers EMBED.
     */
    EMBED(0),

    OVERLAY(1),

    FULLSCREEN(2)
}
