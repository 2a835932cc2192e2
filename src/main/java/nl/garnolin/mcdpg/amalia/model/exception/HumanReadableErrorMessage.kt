/*
 * Bundles an SDK error with the texts shown for it; message, buttonText and title need not be
 * given, since message falls back to defaultMessage.
 */
package nl.garnolin.mcdpg.amalia.model.exception

/**
 * What the user is shown for an [exception]: [defaultMessage] is the localized explanation and
 * serves as the title; [message] is the body, the explanation itself unless a caller sets another
 * text (audio shows its error code there); [buttonText] labels the dismiss button when set.
 */
public data class HumanReadableErrorMessage(
    val exception: AmaliaException,
    val errorCode: Int,
    val defaultMessage: String,
    val message: String = defaultMessage,
    val buttonText: String? = null,
) {
    /**
     * Always equals defaultMessage, even when message was given another text.
     */
    val title: String
        get() = defaultMessage
}
