/*
 * Installs the SDK under Robolectric with the app's own auth and push providers, a message
 * callback and the favourites, media data and one-time modules. It then resolves their bindings
 * from the SDK's Koin. Each check ties a binding back to what was passed in: the same provider
 * instances, a handler that forwards to the lambda, one shared history repository and a working
 * favourites store.
 */
package nl.garnolin.mcdpg.amalia.auth.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.temptation.PushSubscriptionProvider
import app.temptation.TemptationAuthProvider
import auth.AuthService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.media.favourites.AmaliaMediaFavouritesModule
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.media.favourites.model.FavouriteType
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.GetFavouriteStateUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.SaveFavouriteUseCase
import nl.garnolin.mcdpg.amalia.messaging.AmaliaMessagingModule
import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage
import nl.garnolin.mcdpg.amalia.one.time.AmaliaOneTimeModule
import nl.garnolin.mcdpg.amalia.one.time.usecase.AmaliaOneTimeUseCase
import nl.garnolin.mcdpg.amalia.push.provider.AmaliaPushProviderModule
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import temptation.TemptationPaywallRepository

/** The app's paywall gate, push and message handlers, and the media stores reach the SDK through its install. */
@RunWith(RobolectricTestRunner::class)
class AmaliaAuthCoreModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun appProvidersAndMediaStoresResolveFromTheSdkKoin() = runBlocking {
        // Real app providers are built over the test context, so the assertSame checks prove that
        // the SDK hands back these very instances.
        val authProvider = TemptationAuthProvider(TemptationPaywallRepository(context), AuthService(context))
        val pushProvider = PushSubscriptionProvider(context)
        val messages = mutableListOf<MCDPGPlatformMessage>()
        // The messaging module's lambda appends every platform message it receives to the local
        // list, which the check below reads.
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaAuthCoreModule(authProvider),
                AmaliaPushProviderModule(pushProvider),
                AmaliaMessagingModule { messages += it },
                AmaliaMediaFavouritesModule(),
                AmaliaMediaDataModule(),
                AmaliaOneTimeModule(),
            ),
        )

        // All lookups below go through the Koin that the install call above set up.
        val koin = AmaliaKoinContext.instance.requireKoin("not installed")
        assertSame(authProvider, koin.get<MCDPGAuthProvider>())
        // The module itself is also bound, and its authProvider property must be the same object
        // as the MCDPGAuthProvider binding.
        assertSame(authProvider, koin.get<AmaliaAuthCoreModule>().authProvider)
        assertSame(pushProvider, koin.get<MCDPGPushSubscriptionProvider>())
        // A message sent through the resolved handler must reach the lambda given to
        // AmaliaMessagingModule, so the list holds exactly that one message.
        koin.get<MCDPGPlatformMessageHandler>().onMessage(MCDPGPlatformMessage.PushSubscription.Series.Added)
        assertEquals(listOf(MCDPGPlatformMessage.PushSubscription.Series.Added), messages)
        // Two lookups must return one object, so PlayerHistoryRepository is bound as a single
        // instance.
        assertSame(koin.get<PlayerHistoryRepository>(), koin.get<PlayerHistoryRepository>())
        assertNotNull(koin.get<AmaliaOneTimeUseCase>())

        // Saving through one use case and reading through another shows that both work on one
        // favourites store; first() takes the flow's current value.
        koin.get<SaveFavouriteUseCase>()(Favourite("show", "Show"), FavouriteType.Show)
        assertTrue(koin.get<GetFavouriteStateUseCase>().isFavourite("show", FavouriteType.Show).first())
    }
}
