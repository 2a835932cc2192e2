/*
 * Connects a podcast error to the shared error snackbar launcher, turning the error into visuals
 * with the podcast factory from Koin.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.error

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

/**
 * Shows [error] (when not null) as a snackbar of the podcast destination; its action retries or
 * goes back, and [onConsumed] gets the error once the snackbar is gone.
 */
@Composable
internal fun ErrorSnackbarLauncher(
    error: Throwable?,
    onGoBack: () -> Unit,
    onRetry: () -> Unit,
    onConsumed: (Throwable) -> Unit,
) {
    // The factory is fetched from Koin on every composition.
    val factory = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<SnackbarVisualsFactory>()
    // A null error gives null visuals. The consumed callback hands onConsumed the error this call
    // was composed with, and does nothing when that error is null.
    AmaliaErrorSnackbarLauncher(error?.let { factory.createFrom(it) }, onGoBack, onRetry, { error?.let { onConsumed(it) } })
}
