/*
 * Links the external user ids carried by a LinkUsers event to the SDK's default user id. Each
 * parameter except "method" is taken if its value is non-empty. It is turned into a user identity
 * with CxenseUserIdentifier.asUserIdentity(value, key) and sent in its own addUserExternalLink
 * request. Results come back through a callback that only logs. Nothing is sent when the SDK has
 * no default user id.
 */
package be.pellatix.advertising.cxense.eventhandlers

import be.pellatix.advertising.cxense.models.CxenseUserIdentifier
import be.pellatix.advertising.userprofile.base.EventHandler
import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent
import io.piano.android.cxense.CxenseSdk
import io.piano.android.cxense.LoadCallback
import io.piano.android.cxense.model.UserIdentity

internal class CxenseLinkUserEventHandler(
    private val cxenseSdk: CxenseSdk,
    private val logger: Logger = Logger
) : EventHandler<UserProfileEvent.LinkUsers> {

    override fun handleEvent(event: UserProfileEvent.LinkUsers) {
        // With no default user id, the whole event is dropped without any log entry.
        cxenseSdk.getDefaultUserId()?.let { defaultUserId ->
            event.parameters
                .filter { it.key != "method" }
                .filter { it.value.isNotEmpty() }
                .map { CxenseUserIdentifier.asUserIdentity(it.value, it.key) }
                .forEach {
                    // Example: for parameters {"method"="link", "email"="", "crm"="42"}, only the
                    // "crm" identity with value "42" reaches this point.
                    logger.d("Linking with external user id: $it")
                    // Each identity is a separate request. The callbacks only log, so a failed
                    // link neither retries nor stops the other links.
                    cxenseSdk.addUserExternalLink(
                        defaultUserId,
                        it,
                        object : LoadCallback<UserIdentity> {
                            override fun onSuccess(data: UserIdentity) {
                                logger.d("User linked successfully")
                            }

                            override fun onError(throwable: Throwable) {
                                logger.e("Unable to link user: ${throwable.message}", throwable)
                            }
                        }
                    )
                }
        }
    }
}
