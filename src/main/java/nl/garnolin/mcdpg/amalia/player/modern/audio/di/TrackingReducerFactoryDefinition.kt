/*
 * Works as a Koin definition function. Koin calls it with the resolving scope and any call-site
 * parameters. It returns a tracking reducer factory whose four collaborators are looked up in that
 * scope by type. The parameters are never read.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.player.AmaliaAudioPlayerModernPlayerTrackingReducer

// Koin definition that builds the tracking reducer factory from the scope's dependencies.
internal object TrackingReducerFactoryDefinition: (Scope, ParametersHolder) -> AmaliaAudioPlayerModernPlayerTrackingReducer.Factory {

    /**
     * If any of the four lookups has no binding, Koin throws here, so no partly built Factory is
     * returned.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AmaliaAudioPlayerModernPlayerTrackingReducer.Factory {
        return AmaliaAudioPlayerModernPlayerTrackingReducer.Factory(
            dispatcher = scope.get(),
            trackingSceneProvider = scope.get(),
            trackingKeyFactory = scope.get(),
            amaliaDelayedLoopableTaskFactory = scope.get()
        )
    }
}
