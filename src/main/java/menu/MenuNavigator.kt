/*
 * Routes super menu clicks. A link goes to the hosting context as a deep link tagged "supermenu"
 * when that context implements DeepLinkReceiver, and to LinkOpener otherwise. The account entry
 * opens the profile menu for a logged-in user and starts login for anyone else. With a null
 * context, every action does nothing.
 */
package menu

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import auth.AuthService
import browser.LinkOpener
import com.drasalor.auth.authentication.LoginDrivers
import com.pritefen.R
import routing.DeepLinkReceiver

/** Where the super menu's entries lead: links go through the screen's deep-link handling, the account block to login or the profile menu. */
class MenuNavigator(private val navController: NavController, private val context: Context?) {

    fun openLink(uri: String?) {
        if (uri.isNullOrEmpty()) return
        val receiver = context as? DeepLinkReceiver
        if (receiver != null) receiver.onDeepLinkReceived(Uri.parse(uri), "supermenu")
        else context?.let { LinkOpener.open(uri, null, it) }
    }

    fun openAccount() {
        val context = context ?: return
        // A fresh AuthService built from the context checks the login state. Starting login goes
        // through AuthService's companion instead.
        if (AuthService(context).isLoggedIn()) navController.navigate(R.id.profileMenuFragment)
        else AuthService.startLogin(context, LoginDrivers("DS", "menu", "supermenu"))
    }
}
