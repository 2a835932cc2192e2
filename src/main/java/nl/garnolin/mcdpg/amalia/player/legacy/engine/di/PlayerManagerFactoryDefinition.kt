/*
 * Builds the PlayerManagerLegacy.Factory from the monitor, the Android context, the playback speed
 * repository, the media session requester, the playback permission state holder, a source resolver
 * factory and the main dispatcher, each resolved from the Koin scope when the definition runs.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.common.playbackpermission.AmaliaPlaybackbackPermissionStateHolder
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.AudioPlaybackSpeedRepositoryLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.MediaSessionRequester
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer.SourceResolverLegacyPlayerManager
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerManagerFactoryDefinition :
    Function2<Scope, ParametersHolder, PlayerManagerLegacy.Factory> by { scope, _ ->
        PlayerManagerLegacy.Factory(
            monitor = scope.get<Monitor>(),
            context = scope.androidContext(),
            audioPlaybackSpeedRepository = scope.get<AudioPlaybackSpeedRepositoryLegacy>(),
            mediaSessionRequester = scope.get<MediaSessionRequester>(),
            playbackbackPermissionStateHolder = scope.get<AmaliaPlaybackbackPermissionStateHolder>(),
            sourceResolverFactory = scope.get<SourceResolverLegacyPlayerManager.Factory>(),
            mainDispatcher = scope.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher)
        )
    }
