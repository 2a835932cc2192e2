package be.pellatix.advertising.userprofile.base.model

/**
 * A consent set directly on the user-profile SDK, without the privacy gate.
 */
data class UserProfileConsent(
    val isCxenseAllowed: Boolean,
    val isDeviceClassAllowed: Boolean,
)
