/*
 * A closed set of production overlay actions; being sealed, a when over it can list every case
 * without an else branch.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

sealed interface ProductionOverlayAction {
  data object Close : ProductionOverlayAction

  /**
   * The only action that carries data, the URL string to share.
   */
  data class ShareProduction(val url: String) : ProductionOverlayAction

  data object Refresh : ProductionOverlayAction

  data object VideoStarted : ProductionOverlayAction

  data object VideoCompleted : ProductionOverlayAction
}
