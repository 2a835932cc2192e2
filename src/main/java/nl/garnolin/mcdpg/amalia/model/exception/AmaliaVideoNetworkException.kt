package nl.garnolin.mcdpg.amalia.model.exception

/**
 * The audio counterpart AmaliaAudioNetworkException uses -11000, which is this code minus 10000.
 */
internal class AmaliaVideoNetworkException : AmaliaException("AmaliaVideoNetworkException",
    -1000,
    true)
