package nl.garnolin.mcdpg.amalia.audio.queue

import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeature

/**
 * Optional queue behaviours, each checked by its presence in a feature registry.
 */
enum class AmaliaAudioQueueFeature : AmaliaModuleFeature {
    /**
     * If enabled, automatically plays the next item in queue once current finishes.
     */
    AutoPlayNext,
}
