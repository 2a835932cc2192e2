/*
 * Wraps a mutable client use case, defaulting to the themed embed one, and nests its map.
 */
package nl.garnolin.mcdpg.amalia.player.common.playerusecase

internal class ZiggoUsecase : PlayerUsecase(TYPE) {
    var clientUsecase: PlayerUsecase = EmbedUsecase.createDefault()

    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            // For example, this gives {type=ziggo, clientUsecase={type=embed, …}}.
            this["clientUsecase"] = clientUsecase.toMap()
        }
    }

    companion object {
        internal const val TYPE = "ziggo"
    }

}
