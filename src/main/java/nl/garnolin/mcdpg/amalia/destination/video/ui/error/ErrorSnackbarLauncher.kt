/*
 * Turns an optional error into snackbar visuals through a factory fetched from Koin, then hands
 * them to the shared error snackbar launcher.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.error

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

@Composable
internal fun ErrorSnackbarLauncher(
    e: Throwable?,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onConsumed: (Throwable) -> Unit
) {
    val factory = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<SnackbarVisualsFactory>()
    val visuals = e?.let { factory.createFrom(it) }
    // A null e gives null visuals, and the consume callback then does nothing.
    AmaliaErrorSnackbarLauncher(visuals, onBack, onRetry, { e?.let { onConsumed(it) } })
}
