/*
 * Coordinates ad playback for one legacy player. On each play request it either falls back to
 * content, fetches an ad, starts a provider, or resumes one, depending on the player's ad state. A
 * provider is created only in prepare, for target or URL ads, and gets the last requested volume
 * before binding. Background, foreground and pause calls that arrive with no provider are held as
 * one pending action and run when a provider is first assigned. Releasing tears down the provider,
 * tells the state machine and clears the ad, so the next play fetches again.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads

import android.content.Context
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.provider.IAdsProvider
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.provider.ImaAdsProvider
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack.AdViewStackManager
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin

internal class AdPlayerManager(
    val playerManager: PlayerManagerLegacy,
    monitor: Monitor,
    mainDispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher,
    context: Context
) {
    /**
     * Setting a non-null ad clears adUnavailable; setting null leaves that flag as it was.
     */
    var ad: Ad? = null
        set(value) {
            field = value

            value?.also {
                adUnavailable = false
            }
        }
    /**
     * Starts at 1.0 from init and keeps the last volume passed to setVolume, so a provider built
     * later in prepare starts at that level.
     */
    private var pendingVolume: Float
    /**
     * Holds a single action, so a later queued call replaces an earlier one; for example,
     * background then pause leaves only pause.
     */
    private var pendingAdProviderAction: ((IAdsProvider) -> Unit)? = null
    var adUnavailable = false
    var adsEnabledChecked = false

    // Runs the action queued while no provider was set, once the first provider arrives.
    var adProvider: IAdsProvider? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue == null && newValue != null) {
            pendingAdProviderAction?.invoke(newValue)
            pendingAdProviderAction = null
        }
    }

    /**
     * Both length and position read 0 while no provider exists.
     */
    val length: Long
        get() = adProvider?.length ?: 0L

    val position: Long
        get() = adProvider?.position ?: 0L

    val adFetcher = AdFetcher(this, mainDispatcher, ioDispatcher)

    val adStackManager = AdViewStackManager(playerManager, monitor, context)

    init {
        pendingVolume = 1.0f
    }

    fun bind() {
        adProvider?.bind()
    }

    fun stop() {
        release()
    }

    fun onAppEnteredBackground() {
        adProvider?.onEnteredBackground()
            ?: run { pendingAdProviderAction = { provider -> provider.onEnteredBackground() } }
    }

    fun onAppEnteredForeground() {
        adProvider?.onEnteredForeground()
            ?: run { pendingAdProviderAction = { provider -> provider.onEnteredForeground() } }
    }

    fun maybePlay() {
        // Don't retry anything, we already discovered no ad can be fetched.
        if (adUnavailable) {
            playerManager.playContent()
            return
        }

        // Stamped on every path except the adUnavailable fallback above.
        playerManager.timeLastUsed = System.currentTimeMillis()

        // With no ad yet, this request only starts a fetch and plays nothing.
        if (ad == null) {
            adFetcher.fetch(playerManager.key, playerManager.src)
            return
        }

        when (playerManager.adState) {
            is AdState.Idle -> {
                prepare()
            }

            is AdState.Completed, is AdState.Error -> {
                playerManager.playContent()
            }

            is AdState.Fetching, is AdState.Buffering, is AdState.Ready -> {
                // With no provider, play is skipped and not queued, unlike pause.
                adProvider?.play()
            }
        }
    }

    fun pause() {
        when (playerManager.adState) {
            is AdState.Idle, is AdState.Completed, is AdState.Error -> {
                playerManager.pauseContent()
            }

            is AdState.Fetching, is AdState.Buffering, is AdState.Ready -> {
                adProvider?.pause()
                    ?: run { pendingAdProviderAction = { provider -> provider.pause() } }
            }
        }
    }

    fun setVolume(volume: Float) {
        // Stored even when no provider exists, so prepare can apply it to the next provider.
        pendingVolume = volume
        adProvider?.setVolume(volume)
    }

    fun prepare() {
        when (ad) {
            is Ad.Target, is Ad.Url -> {
                // The apply block runs prepare, setVolume and bind before the assignment, and only
                // then does the observable run any queued action on the new provider.
                adProvider = ImaAdsProvider(playerManager).apply {
                    adTag = ad
                    prepare()
                    setVolume(pendingVolume)
                    bind()
                }
            }

            else -> {
                // Any other ad kind, including null, is reported as an ad error and content plays
                // instead.
                playerManager.stateMachine.onAdErrorEvent(null)
                playerManager.playContent()
            }
        }
    }

    fun release() {
        // With no provider yet, there is nothing to release and any queued action is dropped.
        adProvider?.also { releaseAdProvider(it) }
            ?: run {
                pendingAdProviderAction = null
            }
    }

    /**
     * Setting adProvider to null does not trigger the queued action, because the observable only
     * reacts to a null-to-provider change.
     */
    private fun releaseAdProvider(adsProvider: IAdsProvider) {
        adsProvider.release(true)
        playerManager.stateMachine.onAdStopped()
        ad = null
        adProvider = null
    }

    internal class Factory(
        private val monitor: Monitor,
        private val context: Context
    ) {
        /**
         * Each create call resolves the main and IO dispatchers from the Koin container by
         * qualifier.
         */
        fun create(playerManager: PlayerManagerLegacy): AdPlayerManager {
            return AdPlayerManager(
                playerManager,
                monitor,
                AmaliaKoinContext.getInstance().requireKoin("Inject koin instances")
                    .get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
                AmaliaKoinContext.getInstance().requireKoin("Inject koin instances")
                    .get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
                context
            )
        }
    }
}
