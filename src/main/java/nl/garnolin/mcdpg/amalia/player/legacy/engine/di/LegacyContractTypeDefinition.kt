package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a DefaultTrackSelector from the Android context and a fresh AdaptiveTrackSelection.Factory. Koin must be started
 * with an Android context.
 */
internal object LegacyContractTypeDefinition :
    Function2<Scope, ParametersHolder, DefaultTrackSelector> by { scope, _ ->
        DefaultTrackSelector(
            scope.androidContext(),
            AdaptiveTrackSelection.Factory(),
        )
    }
