/*
 * Shows an error snackbar only while the items provider is failing its first load or a load-more;
 * any other state shows nothing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.error

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.ItemsProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoComponent

@Composable
internal fun ItemsProviderErrorSnackbarLauncher(
    itemsProvider: ItemsProvider<AmaliaVideoComponent>,
    onBack: () -> Unit,
    onRetry: () -> Unit
) {
    // Both error branches pass an empty consume callback, so the provider is never told that its
    // error was consumed.
    when (val itemsProviderState = itemsProvider.state) {
        is ItemsProvider.State.ErrorInitial -> ErrorSnackbarLauncher(itemsProviderState.e, onBack, onRetry) {}
        is ItemsProvider.State.ErrorMore -> ErrorSnackbarLauncher(itemsProviderState.e, onBack, onRetry) {}
        else -> Unit
    }
}
