package nl.garnolin.mcdpg.amalia.auth.core.provider

import android.view.View
import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGLiveSportAuthContent

/**
 * Implemented by the host app: decides whether content may be played (login and paywall).
 */
public interface MCDPGAuthProvider {

    /**
     * Emits whenever the login or subscription state changes, so auth views can reload.
     */
    public val authChangesFlow: Flow<Unit>

    /**
     * Silent check (e.g. before autoplay); shows nothing to the user.
     */
    public suspend fun checkPlaybackAuthorisation(content: MCDPGAuthContent): MCDPGAuthProviderResponse

    /**
     * Check made when the user starts playback; the provider may present its paywall or login.
     */
    public suspend fun requestPlaybackAuthorisation(content: MCDPGAuthContent): MCDPGAuthProviderResponse

    /**
     * The provider's view for live sport content, or null when it has none to show.
     */
    public suspend fun getLiveSportAuthView(content: MCDPGLiveSportAuthContent): View?

    /**
     * Login state for auth icons only (never a playback decision); providers that do not tell
     * count as logged out, so locks stay shown.
     */
    public fun isLoggedIn(): Boolean = false
}
