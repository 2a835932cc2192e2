package nl.garnolin.mcdpg.amalia.audio.playback.current.model

/** A button of the player control bar. */
enum class CurrentAudioControl { SkipBackwards, PlayPause, SkipForwards }
