/*
 * Turns a raw parameter map into a user profile event and delivers it to the SDK's events manager.
 * execute first reduces the parameters to string pairs with eventsParameterBuilder, then builds
 * the event with userProfileEventBuilder, then calls sdk.eventsManager.handleEvent. A failure
 * signalled by IllegalStateException or IllegalArgumentException is logged as a warning and the
 * event is dropped; other exceptions reach the caller.
 */
package be.pellatix.advertising.userprofile

import executor.ParameterizedExecutor

import androidx.annotation.Keep

import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent
import be.pellatix.advertising.userprofile.builder.Builder
import be.pellatix.advertising.userprofile.builder.EventsParameterBuilder
import be.pellatix.advertising.userprofile.builder.UserProfileEventBuilder
import be.pellatix.advertising.userprofile.config.InitConfigHandler

@Keep
open class UserProfileEventsTransmitter @JvmOverloads constructor(
                                        private val sdk: UserProfileSDK = InitConfigHandler.INSTANCE.userProfileSDK,
                                        private val userProfileEventBuilder: Builder<Map<String, String>, UserProfileEvent> = UserProfileEventBuilder,
                                        private val eventsParameterBuilder: Builder<Map<String, Any?>, Map<String, String>> = EventsParameterBuilder,
                                        private val logger: Logger = Logger)
    : ParameterizedExecutor {

    override fun execute(parameters: Map<String, Any?>) {
        try {
            val eventParameters = eventsParameterBuilder.build(parameters)
            val event = userProfileEventBuilder.build(eventParameters)
            sdk.eventsManager.handleEvent(event)
        } catch (e: IllegalStateException) {
            logger.w("Unable to send event: ${e.localizedMessage}")
        } catch (e: IllegalArgumentException) {
            logger.w("Unable to send event: ${e.localizedMessage}")
        }
    }
}
