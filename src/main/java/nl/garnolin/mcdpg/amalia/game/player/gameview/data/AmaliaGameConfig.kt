/*
 * Holds what is needed to start and show one game session: identifiers, game metadata, start
 * parameters as raw JSON, ad and share options, orientation, monitoring flags and optional
 * success-screen content.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.data

import kotlinx.serialization.json.JsonObject

public data class AmaliaGameConfig(
	public val sessionId: String,
	public val meta: GameMetadata,
	public val deviceId: String,
	public val gameStartParams: JsonObject,
	public val isPrerollAdsEnabled: Boolean,
	public val share: Share,
	public val orientation: Orientation,
	public val monitorSettings: MonitorSettings,
	public val completedSuccess: CompletedSuccessData? = null
) {
	public data class Share(public val title: String, public val url: String)

	public enum class Orientation {
		Portrait,
		Landscape,
	}

	public data class GameMetadata(
		val id: String,
		val title: String,
		val url: String,
		val descriptionUrl: String,
		val publisher: String,
		val thumbnailUrl: String,
	)

	public data class MonitorSettings(val isScreenshotVerificationSupported: Boolean)

	/**
	 * The config holds this only through the nullable completedSuccess field, which is null when a
	 * config is built without it.
	 */
	public data class CompletedSuccessData(
		val title: String,
		val subtitle: String,
		val iconImage: AmaliaImageResource,
		val closeText: String,
	)
}
