/*
 * Carries six colour strings for the embed use case and emits them alongside its "embed" type.
 * createDefault fills every colour from the shared theme object.
 */
package nl.garnolin.mcdpg.amalia.player.common.playerusecase

data class EmbedUsecase(val primaryColor: String,
                        val iconColor: String,
                        val authPrimaryColor: String,
                        val authIconColor: String,
                        val subscribedPrimaryColor: String,
                        val subscribedIconColor: String
) : PlayerUsecase(TYPE) {

    /**
     * Starts from the base map, which holds type to "embed", and adds six colour keys, giving
     * seven entries in all.
     */
    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            putAll(hashMapOf(
                "primaryColor" to primaryColor,
                "iconColor" to iconColor,
                "authPrimaryColor" to authPrimaryColor,
                "authIconColor" to authIconColor,
                "subscribedPrimaryColor" to subscribedPrimaryColor,
                "subscribedIconColor" to subscribedIconColor
            ))
        }
    }

    companion object {
        internal const val TYPE = "embed"

        /**
         * Reads the theme values when called, so theme changes made beforehand show up here, but
         * changes made afterwards leave instances that already exist unchanged.
         */
        fun createDefault() = EmbedUsecase(
            primaryColor = MCDPGEmbedUsecaseTheme.primaryColor,
            iconColor = MCDPGEmbedUsecaseTheme.iconColor,
            authPrimaryColor = MCDPGEmbedUsecaseTheme.authPrimaryColor,
            authIconColor = MCDPGEmbedUsecaseTheme.authIconColor,
            subscribedPrimaryColor = MCDPGEmbedUsecaseTheme.subscribedPrimaryColor,
            subscribedIconColor = MCDPGEmbedUsecaseTheme.subscribedIconColor
        )
    }

}
