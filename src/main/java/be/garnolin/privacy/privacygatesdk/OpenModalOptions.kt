package be.garnolin.privacy.privacygatesdk

/**
 * Options for a consent flow: the signed-in customer the consent belongs to, if any, and how many
 * days a consent given now stays valid before it is asked again.
 */
data class OpenModalOptions(
    val customerId: String?,
    val consentDuration: Int,
)
