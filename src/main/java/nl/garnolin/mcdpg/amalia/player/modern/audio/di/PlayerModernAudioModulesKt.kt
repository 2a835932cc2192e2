/*
 * Declares the Koin definitions for audio player tracking. Factories produce a fresh resolver
 * reducer factory and state observer factory on each lookup. One reducer pool is shared by the
 * state observer factory and the control tracking, so reducers the pool holds are visible to both.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.AmaliaAudioPlayerModernPlayerTrackingReducerPool
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.observer.AmaliaAudioPlayerModernTrackingStateObserver
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.player.AmaliaAudioPlayerModernPlayerTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider
import org.koin.dsl.module

internal val trackingModule = module {
  factory(definition = TrackingReducerFactoryDefinition)
  factory {
    // Each dependency is looked up by class with no qualifier and no parameters, so creation fails
    // if any class is unregistered.
    AmaliaAudioPlayerModernResolverTrackingReducer.Factory(
      get(AmaliaTrackingDispatcher::class, null, null),
      get(AmaliaPlayerTrackingSceneProvider::class, null, null),
      get(AmaliaPlayerModernTrackingKeyFactory::class, null, null),
    )
  }

  factory {
    AmaliaAudioPlayerModernTrackingStateObserver.Factory(
      get(AmaliaAudioPlayerModernPlayerTrackingReducerPool::class, null, null),
    )
  }

  // This is a single, so all consumers get one pool; a factory here would give each consumer a
  // separate pool.
  single {
    AmaliaAudioPlayerModernPlayerTrackingReducerPool(
      get(AmaliaAudioPlayerModernPlayerTrackingReducer.Factory::class, null, null),
    )
  }

  single {
    AmaliaAudioPlayerModernControlTracking(
      get(AmaliaAudioPlayerModernPlayerTrackingReducerPool::class, null, null),
    )
  }
}
