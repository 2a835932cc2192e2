/*
 * Gives client code the device id through a lazily resolved Koin singleton, and reads the id from
 * AmaliaDeviceIdProvider again on every access.
 */
package nl.garnolin.mcdpg.amalia.client.api

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

public class MCDPGAmaliaDeviceIdProvider(
    private val deviceIdProvider: AmaliaDeviceIdProvider,
) {
    public val deviceId: String
        get() = deviceIdProvider.getDeviceId()

    public companion object {
        // Resolved only on first use, so Koin must already hold this binding by then.
        public val instance: MCDPGAmaliaDeviceIdProvider by lazy {
            AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<MCDPGAmaliaDeviceIdProvider>()
        }
    }
}
