/*
 * View model behind the favourite buttons. It forwards the favourite-state flow from the use case.
 * On a toggle, it deletes or saves the series in viewModelScope and then reports the new state to
 * tracking.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.FavouriteSeriesUseCase
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking.PodcastDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

/**
 * Favourite podcast series through [FavouriteSeriesUseCase]; every toggle is tracked once done.
 */
internal class DefaultFavouritesViewModel(
    private val favouriteSeriesUseCase: FavouriteSeriesUseCase,
    private val tracking: PodcastDestinationInteractionTrackingReducer,
) : ViewModel(), PodcastFavouritesViewModel {

    /**
     * Passes the use case's flow through unchanged, one flow per call.
     */
    override fun isFavourite(seriesId: String): Flow<Boolean> = favouriteSeriesUseCase.isFavourite(seriesId)

    /**
     * [isFavourite] is the state before the click: true removes the series, false saves it.
     */
    override fun onToggleFavourite(favourite: Favourite, isFavourite: Boolean) {
        // Runs in viewModelScope, so the call returns at once and the work is cancelled if the
        // view model is cleared.
        viewModelScope.launch {
            if (isFavourite) {
                favouriteSeriesUseCase.deleteSeries(favourite.id)
            } else {
                favouriteSeriesUseCase.saveSeries(favourite)
            }
            // Reports the state after the toggle, and only once the delete or save has returned,
            // so a throwing call skips tracking. For example, isFavourite true deletes the series
            // and tracks false.
            tracking.onFavouriteClick(favourite.id, !isFavourite)
        }
    }
}
