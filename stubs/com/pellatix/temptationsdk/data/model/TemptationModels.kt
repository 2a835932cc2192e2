// Stand-in for the Temptation paywall SDK's request models (the SDK is not in this build).
package com.pellatix.temptationsdk.data.model

enum class ContentType { ARTICLE, VIDEO, PODCAST, PODCAST_EPISODE, GAME_PUBLICATION, SECTION, SPORTCENTER_LIVE }

enum class Appearance { LIGHT, DARK }

enum class PreferredTemplateType { HTML, NATIVE }

/** A button action on a paywall template. */
class Action
