package nl.garnolin.mcdpg.amalia.audio.playback.current.model

/** The badge under the title of the current item. */
enum class CurrentAudioTypeTag { Premium, Live, None }
