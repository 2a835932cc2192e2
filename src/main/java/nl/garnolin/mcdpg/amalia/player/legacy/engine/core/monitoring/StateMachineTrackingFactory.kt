/*
 * Assembles a StateMachineTracking for one player from three reducers and the SDK settings. The
 * monitor reducer comes from the constructor, so every tracking built here shares it and its ad
 * and content state. A player tracking reducer is built fresh from the player key and reducer
 * type, and the external tracking reducer is looked up in the Koin context at call time.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.external.AmaliaExternalTrackingReducer
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingAdProperties
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingReducer
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingReducerType
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider
import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask

internal class StateMachineTrackingFactory(
    private val sdkSettings: AmaliaSdkSettings,
    private val monitorReducer: MonitorReducer,
    private val dispatcher: AmaliaTrackingDispatcher,
    private val adProperties: AmaliaPlayerTrackingAdProperties,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
    private val amaliaDelayedLoopableTaskFactory: AmaliaDelayedLoopableTask.Factory
) {
    fun create(playerKey: String, reducerType: AmaliaPlayerTrackingReducerType): StateMachineTracking {
        // A new reducer per call, so each player key gets its own player tracking.
        val playerTrackingReducer = AmaliaPlayerTrackingReducer(
            playerKey = playerKey,
            trackingReducerType = reducerType,
            dispatcher = dispatcher,
            trackingSceneProvider = trackingSceneProvider,
            adProperties = adProperties,
            amaliaDelayedLoopableTaskFactory = amaliaDelayedLoopableTaskFactory
        )
        // Resolved from the shared Koin context on each call rather than passed through the
        // constructor.
        val externalTrackingReducer = AmaliaKoinContext.instance
            .requireKoin("Inject koin instances")
            .get<AmaliaExternalTrackingReducer>()

        return StateMachineTracking(
            monitorReducer = monitorReducer,
            playerTrackingReducer = playerTrackingReducer,
            externalTrackingReducer = externalTrackingReducer,
            sdkSettings = sdkSettings
        )
    }
}
