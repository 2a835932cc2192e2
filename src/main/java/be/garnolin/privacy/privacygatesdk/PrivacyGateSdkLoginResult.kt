package be.garnolin.privacy.privacygatesdk

/**
 * Outcome of a login the consent layer started through [PrivacyGateSdkRequiredInterface.doLogin].
 */
data class PrivacyGateSdkLoginResult(val loginSuccessful: Boolean)
