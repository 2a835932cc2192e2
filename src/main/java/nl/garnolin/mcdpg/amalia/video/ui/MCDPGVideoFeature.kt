/*
 * Single constant; apps pass chosen features through the module's featureProvider.
 */
package nl.garnolin.mcdpg.amalia.video.ui

/** Features the app can switch on for the video player views. */
enum class MCDPGVideoFeature {
    PictureInPicture,
}
