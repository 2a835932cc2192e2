/*
 * Connects the UI's favourite actions to the favourites use case and to interaction tracking.
 * Membership checks pass straight through as a Flow. Toggles run in viewModelScope, so any
 * unfinished work is cancelled when the view model is cleared. Each toggle changes storage first
 * and only then records tracking, with the show id as urn and whether it was added.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoFavouritesUseCase
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

/**
 * Default implementation of the [FavouritesViewModel] interface that uses [AmaliaVideoFavouritesUseCase].
 *
 * @property favouritesUseCase the [AmaliaVideoFavouritesUseCase] to be used.
 * @property trackingReducer the [VideoDestinationInteractionTrackingReducer] to track interactions.
 */
class DefaultFavouritesViewModel(
    private val favouritesUseCase: AmaliaVideoFavouritesUseCase,
    private val trackingReducer: VideoDestinationInteractionTrackingReducer
) : ViewModel(), FavouritesViewModel {

    override fun isFavouriteShow(showId: String): Flow<Boolean> = favouritesUseCase.isFavourite(showId)

    /**
     * isFavourite is the current state, not the wanted one: true removes the show and false saves
     * it. If the suspending use-case call throws, the tracking call after it does not run.
     */
    override fun onToggleFavouriteShow(favourite: Favourite, isFavourite: Boolean) {
        viewModelScope.launch {
            if (isFavourite) {
                favouritesUseCase.deleteShow(showId = favourite.id)
                trackingReducer.onFavouriteClick(urn = favourite.id, added = false)
            } else {
                if (!isFavourite) {
                    favouritesUseCase.saveShow(favourite = favourite)
                    trackingReducer.onFavouriteClick(urn = favourite.id, added = true)
                }
            }
        }
    }
}
