package nl.garnolin.mcdpg.amalia.video.ui.view.fonts

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

object AmaliaVideoUiFontsProviderBinding {

    /**
     * Lazily resolved [AmaliaVideoUiFontsProvider] from the Amalia Koin context.
     **/
    val instance: AmaliaVideoUiFontsProvider by lazy {
        // Resolved on first access only; if the Amalia Koin context is not set up by then,
        // requireKoin fails and the lazy retries on next access.
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaVideoUiFontsProvider>()
    }
}
