/*
 * Checks the auth service in a fresh state and the login activity's round trip. With the OIDC SDK
 * set to accept a test login, launching the login intent for a link finishes with RESULT_OK and
 * returns that link, and the reader is then logged in.
 */
package auth

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.drasalor.auth.authentication.LoginDrivers
import com.drasalor.auth.authentication.PipOidcAuthenticator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.pellatix.pipoidcsdk.PipOidc
import net.pellatix.pipoidcsdk.model.Userinfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in: logged out at start; the login screen that a link opens logs in and hands the link back. */
@RunWith(RobolectricTestRunner::class)
class AuthServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun logout() {
        // Resets the accepted test login and signs out, so no session outlives a test.
        PipOidc.acceptLoginForTest(null)
        PipOidc.logout()
    }

    @Test
    fun startsLoggedOut() {
        val authService = AuthService(context)
        assertFalse(authService.isLoggedIn())
        assertNull(authService.getCustomerId())
        assertTrue(runBlocking { authService.authStateFlow().first() } is PipOidcAuthenticator.LoggedOut)
    }

    @Test
    fun loginScreenLogsInAndReturnsTheLink() {
        PipOidc.acceptLoginForTest(Userinfo(sub = "test-user", email = "test-user@daily-courier.example"))
        val link = Uri.parse("https://www.daily-courier.example/detail/login")
        val intent = AuthService.createLoginIntent(context, true, LoginDrivers("DS", "deeplink", link.toString()))
        // The link travels as the intent's data, which the activity must hand back unchanged.
        intent.data = link
        val scenario = ActivityScenario.launchActivityForResult<LoginActivity>(intent)

        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals(link, scenario.result.resultData.data)
        // A new service instance sees the login, so login state is not kept per instance, and the
        // customer id is the test user's sub.
        val authService = AuthService(context)
        assertTrue(authService.isLoggedIn())
        assertEquals("test-user", authService.getCustomerId())
    }
}
