/*
 * Drives FeatureFlags through the shared RemoteConfigValues map, first while it is empty and then
 * with fetched values. The map is cleared after each test, so later tests start with no flags.
 */
package featureflags

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import remoteconfig.RemoteConfigValues

/** Flags: the caller's default applies only to an absent flag; hasValue never takes a default. */
class FeatureFlagsTest {
    @After
    fun clear() = RemoteConfigValues.values.clear()

    @Test
    fun absentFlagTakesDefaultAndFetchedValueWins() {
        assertTrue(FeatureFlags.isEnabled("FEATURE_LISTEN_LATER", "enabled"))
        // With the map empty, hasValue is false even though the caller's default would enable the
        // flag.
        assertFalse(FeatureFlags.hasValue("FEATURE_LISTEN_LATER", "enabled"))
        // Without a default, an absent flag reads as disabled.
        assertFalse(FeatureFlags.isEnabled("FEATURE_VIDEO_PIP"))

        RemoteConfigValues.values["FEATURE_LISTEN_LATER"] = "disabled"
        RemoteConfigValues.values["SMART_AUDIENCE_PUSH_CATEGORY_ID"] = "abc"
        assertFalse(FeatureFlags.isEnabled("FEATURE_LISTEN_LATER", "enabled"))
        assertEquals("abc", FeatureFlags.getString("SMART_AUDIENCE_PUSH_CATEGORY_ID", "default"))
    }
}
