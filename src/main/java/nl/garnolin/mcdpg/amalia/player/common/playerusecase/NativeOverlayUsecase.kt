/*
 * Holds two Int colours, but toMap is inherited, so only the "native-overlay" type is emitted.
 */
package nl.garnolin.mcdpg.amalia.player.common.playerusecase

data class NativeOverlayUsecase(val primaryColor: Int,
                                val iconColor: Int
) : PlayerUsecase(TYPE) {

    companion object {
        internal const val TYPE = "native-overlay"
    }

}
