/*
 * Returns the CxenseSdk instance from the SDK's getInstance.
 */
package be.pellatix.advertising.cxense

import io.piano.android.cxense.CxenseSdk

internal object CxenseSdkFactory {
    fun create(): CxenseSdk {
        return CxenseSdk.getInstance()
    }
}
