/*
 * Backs AmaliaOneTimeUseCase with a Preferences DataStore in a temporary folder, and checks that
 * canShow turns false once setShown records the key.
 */
package nl.garnolin.mcdpg.amalia.one.time

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.one.time.model.OneTimeKey
import nl.garnolin.mcdpg.amalia.one.time.usecase.AmaliaOneTimeUseCase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video feedback dialog may show until it has been shown once. */
@RunWith(RobolectricTestRunner::class)
class AmaliaOneTimeUseCaseTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun canShowUntilMarkedShown() = runBlocking {
        // The file lives in a folder JUnit creates fresh for this test, so no flag from an earlier
        // run is present at the start.
        val oneTime = AmaliaOneTimeUseCase(PreferenceDataStoreFactory.create { File(folder.root, "one_time.preferences_pb") })
        // first takes the flow's current value instead of collecting it forever.
        assertTrue(oneTime.canShow(OneTimeKey.VIDEO_FEEDBACK_DIALOG).first())

        oneTime.setShown(OneTimeKey.VIDEO_FEEDBACK_DIALOG)

        assertFalse(oneTime.canShow(OneTimeKey.VIDEO_FEEDBACK_DIALOG).first())
    }
}
