package games

import app.theme.games.GameDeeplinkProvider

/** Hands the app's [GameDeeplinkProvider] to the SDK's game player module. */
class GameDeeplinkAdapter(val gameDeeplinkProvider: GameDeeplinkProvider)
