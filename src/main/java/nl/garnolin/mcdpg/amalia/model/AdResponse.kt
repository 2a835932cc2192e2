package nl.garnolin.mcdpg.amalia.model

/**
 * The state of the ad call for a media source and, once [state] is Ready, the [result] it gave.
 */
class AdResponse(
    var state: NetworkState = NetworkState.Idle,
    var result: Ad? = null,
) : java.io.Serializable
