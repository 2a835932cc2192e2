/*
 * Exposes the signed-in customer id as a StateFlow, read from AuthService once when the view model
 * is built; nothing in this class changes it afterwards except reset, which sets null.
 */
package account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import auth.AuthService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The signed-in account as the screens show it; [reset] forgets it (after logout). */
class AccountViewModel(application: Application) : AndroidViewModel(application) {
    private val mutableCustomerId = MutableStateFlow(AuthService(application).getCustomerId())
    val customerId: StateFlow<String?> = mutableCustomerId

    fun reset() {
        mutableCustomerId.value = null
    }
}
