/*
 * Decides whether content may play by combining the login state from AuthService with paywalls
 * fetched from TemptationPaywallRepository. Each content kind is mapped to a ContentType, a member
 * type and a zone from the ZoneIdMapper before the repository is queried.
 * requestPlaybackAuthorisation publishes a paywall view into a state flow, which observers read
 * through getState and clear with resetState. checkPlaybackAuthorisation answers without touching
 * that state.
 */
package app.temptation

import auth.AuthService
import android.view.View
import com.pellatix.temptationsdk.data.model.Appearance
import com.pellatix.temptationsdk.data.model.ContentType
import com.pellatix.temptationsdk.data.model.PreferredTemplateType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAudioAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGGameAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGGamePublicationAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGLiveSportAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGVideoAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import temptation.PayWall
import temptation.TemptationPaywallRepository
import temptation.TemptationView

class TemptationAuthProvider(
    private val paywallResolver: TemptationPaywallRepository,
    private val authenticationService: AuthService,
    private val zoneIdMapper: ZoneIdMapper = ContentTypeZoneIdMapper()
) : MCDPGAuthProvider {

    /**
     * Login changes come from the auth service's state flow, converted through toAuthChangesFlow.
     */
    override val authChangesFlow =
        authenticationService
            .authStateFlow()
            .toAuthChangesFlow()

    /**
     * Holds at most one paywall view; null means nothing is to be shown.
     */
    data class TemptationState(val temptationView: TemptationView? = null) {
        fun withTemptationView(newTemptationView: TemptationView?): TemptationState = TemptationState(newTemptationView)
    }

    /**
     * Changed only through update, so a reset and a publish from requestPlaybackAuthorisation
     * never overwrite each other's whole state unseen.
     */
    private val state: MutableStateFlow<TemptationState> = MutableStateFlow(TemptationState())

    /**
     * Clears the published view so observers stop showing the paywall.
     */
    fun resetState() {
        state.update {
            it.withTemptationView(null)
        }
    }
    fun getState(): StateFlow<TemptationState> {
        return state
    }

    /**
     * Only the audio branch calls the repository, and only its exceptions are turned into Failure;
     * every other branch answers from the content kind or the login state alone.
     */
    override suspend fun checkPlaybackAuthorisation(content: MCDPGAuthContent): MCDPGAuthProviderResponse {
        return when (content) {
            is MCDPGVideoAuthContent.Free -> MCDPGAuthProviderResponse.Success.Allowed
            is MCDPGVideoAuthContent.Authenticated -> {
                if (authenticationService.isLoggedIn()) {
                    MCDPGAuthProviderResponse.Success.Allowed
                } else {
                    MCDPGAuthProviderResponse.Success.NotAllowed
                }
            }
            is MCDPGVideoAuthContent.Subscribed,
            is MCDPGGameAuthContent,
            is MCDPGGamePublicationAuthContent,
            is MCDPGLiveSportAuthContent -> {
                // These kinds are refused here whatever the login state.
                MCDPGAuthProviderResponse.Success.NotAllowed
            }
            is MCDPGAudioAuthContent -> {
                try {
                    val paywalls = resolveAuthorisation(content)
                    if (paywalls.none { it.allowed }) {
                        MCDPGAuthProviderResponse.Success.Allowed
                    } else {
                        MCDPGAuthProviderResponse.Success.NotAllowed
                    }
                 } catch (exception: Exception) {
                    MCDPGAuthProviderResponse.Failure(exception)
                }
            }
        }
    }

    /**
     * A resolution error returns Failure before the state is touched, so a failed request never
     * publishes a view.
     */
    override suspend fun requestPlaybackAuthorisation(content: MCDPGAuthContent): MCDPGAuthProviderResponse {
        val paywalls = try {
            resolveAuthorisation(content)
        } catch (exception: Exception) {
            return MCDPGAuthProviderResponse.Failure(exception)
        }
        // Each paywall that carries a view replaces the state, so when several carry views the
        // last one wins; paywalls without a view leave the state unchanged.
        paywalls.forEach { paywall ->
            paywall.view?.let { paywallView ->
                state.update {
                    // The style falls back to "OVERLAY" when the paywall gives none.
                    it.withTemptationView(TemptationView(
                        view = paywallView,
                        style = paywall.style ?: "OVERLAY",
                        allowedAfterClosing = paywall.allowed
                    ))
                }
            }

        }
        // Uses the allowed flags of all paywalls, including those without a view; an empty list,
        // as from a disabled zone or an unmapped kind, gives Allowed.
        return if (paywalls.any { it.allowed }) {
            MCDPGAuthProviderResponse.Success.NotAllowed
        } else {
            MCDPGAuthProviderResponse.Success.Allowed
        }
    }
    /**
     * Returns the first view the repository yields, or null; runCatching turns any failure into
     * null. No member type is passed here, and the appearance is always dark.
     */
    override suspend fun getLiveSportAuthView(content: MCDPGLiveSportAuthContent): View? {
        val paywalls = runCatching {
            paywallResolver.resolveWalls(
                content.contentId,
                "giza",
                ContentType.SPORTCENTER_LIVE,
                appearance = Appearance.DARK
            )
        }.getOrNull()

        paywalls?.forEach { paywall ->
            paywall.view?.let { preloadedView ->
                return preloadedView
            }
        }
        return null
    }

    /**
     * Resolves the paywalls for the given content; empty when the content type has no active zone.
     */
    private suspend fun resolveAuthorisation(content: MCDPGAuthContent): List<PayWall> {
        // Kinds without a ContentType return early with no repository call.
        val contentType = when (content) {
            is MCDPGVideoAuthContent -> ContentType.VIDEO
            is MCDPGGamePublicationAuthContent -> ContentType.GAME_PUBLICATION
            is MCDPGAudioAuthContent.Podcast -> ContentType.PODCAST_EPISODE
            is MCDPGAudioAuthContent.Article -> ContentType.ARTICLE
            is MCDPGAudioAuthContent.Radio,
            is MCDPGGameAuthContent,
            is MCDPGLiveSportAuthContent -> return emptyList()
        }

        // Only video content carries a member type other than "free".
        val memberType = when (content) {
            is MCDPGVideoAuthContent.Authenticated -> "authenticated"
            is MCDPGVideoAuthContent.Subscribed -> "subscribed"
            is MCDPGVideoAuthContent.Free,
            is MCDPGAudioAuthContent,
            is MCDPGGameAuthContent,
            is MCDPGGamePublicationAuthContent,
            is MCDPGLiveSportAuthContent -> "free"
        }
        val zoneId = zoneIdMapper.getZoneId(contentType)

        // A mapper may disable a zone with "disabled" or an empty id; ContentTypeZoneIdMapper
        // returns neither.
        return if (zoneId == "disabled" || zoneId.isEmpty()) {
            emptyList()
        } else {
            // Zones other than the two named ones, such as "giza", "girona" and "sydney", share
            // the default campaign.
            val campaignId = when (zoneId) {
                "dordrecht" -> "TEMPTATION_KEY_DORDRECHT_PLACEHOLDER"
                "zagreb" -> "TEMPTATION_KEY_ZAGREB_PLACEHOLDER"
                else -> "TEMPTATION_KEY_DEFAULT_PLACEHOLDER"
            }
            // Temptation expects the pure content ID; URN-style IDs carry it after the '~'.
            val contentIdForSdk = if (content.contentId.startsWith("urn:")) {
                // For "urn:x~42" the split gives ["urn:x", "42"] and sends "42"; later segments
                // are dropped, and a URN without '~' sends "".
                content.contentId.split('~').getOrNull(1)
                    ?: ""
            } else {
                content.contentId
            }
            // Always asks for HTML templates.
            paywallResolver.resolveWalls(
                contentIdForSdk,
                zoneId,
                contentType,
                memberType,
                preferredTemplateType = PreferredTemplateType.HTML,
                campaignId = campaignId
            )
        }
    }
}
