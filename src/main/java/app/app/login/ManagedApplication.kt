/*
 * Starts Firebase, runs the base application's start-up and then wires the app-wide providers and
 * the consent string source. Because the consent source is a lambda, each read asks ConsentManager
 * for the current string, and an empty string is passed on as null.
 */
package app.login

import advertising.AdvertisementHandler
import app.feedback.UsabillaFeedback
import app.privacy.ConsentManager
import app.temptation.PushSubscriptionProvider
import app.temptation.TemptationAuthProvider
import app.theme.games.GameDeeplinkProvider
import auth.AuthService
import com.pritefen.KubusBaseApplication
import com.pritefen.MainApplication
import consent.ConsentStringProvider
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import temptation.TemptationPaywallRepository
import theming.ThemingDarkModeHandler

/**
 * The application base that supplies [MainApplication]'s providers: its onCreate assigns the six
 * lateinit providers before MainApplication.onCreate reads them (in the role Hilt's generated
 * application base would play with field injection). Runs in every process, so the secondary
 * process has them as well (onLowMemory clears the game deeplink cache in both). It is also the root
 * of Hilt's components, which inject the app's @AndroidEntryPoint activities and fragments.
 */
@HiltAndroidApp(KubusBaseApplication::class)
abstract class ManagedApplication : Hilt_ManagedApplication() {

    /**
     * The order is fixed: Firebase exists before super.onCreate runs, and the six providers are
     * assigned only after it has returned.
     */
    override fun onCreate() {
        // On a device the manifest's FirebaseInitProvider has started the default Firebase app by now
        // (then this returns it); a host that runs no content providers, as Robolectric, gets it here.
        FirebaseApp.initializeApp(this)
        super.onCreate()
        // The cast holds only when the running application is a MainApplication; any other
        // subclass fails here with ClassCastException.
        val application = this as MainApplication
        val authService = AuthService(this)
        application.cacAuthProvider = TemptationAuthProvider(TemptationPaywallRepository(this), authService)
        application.pushSubscriptionProvider = PushSubscriptionProvider(this)
        application.gameDeeplinkProvider = GameDeeplinkProvider(this)
        application.feedbackService = UsabillaFeedback()
        application.advertisementHandler = AdvertisementHandler(this)
        application.themingDarkModeHandler = ThemingDarkModeHandler()
        // The players' ad requests and radio streams read the reader's TCF string through this.
        ConsentStringProvider.stringProvider = { ConsentManager.getTcString().ifEmpty { null } }
    }
}
