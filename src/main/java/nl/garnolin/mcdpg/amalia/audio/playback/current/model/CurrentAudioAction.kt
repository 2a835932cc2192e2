package nl.garnolin.mcdpg.amalia.audio.playback.current.model

/** An optional action in the action bar, shown highlighted while active. */
enum class CurrentAudioAction { Favorite }
