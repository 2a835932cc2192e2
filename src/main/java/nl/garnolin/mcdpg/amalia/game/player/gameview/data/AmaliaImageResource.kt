package nl.garnolin.mcdpg.amalia.game.player.gameview.data

import androidx.annotation.DrawableRes

/**
 * An image of a game's screens: a drawable resource of the app.
 */
public data class AmaliaImageResource(@DrawableRes val resId: Int)
