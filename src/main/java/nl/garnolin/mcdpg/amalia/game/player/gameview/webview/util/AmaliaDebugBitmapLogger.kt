package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.util

/** A logger the host app can hand to the game player's settings for debugging the game view. */
interface AmaliaDebugBitmapLogger
