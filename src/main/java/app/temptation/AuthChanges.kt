package app.temptation

import com.drasalor.auth.authentication.PipOidcAuthenticator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The SDK's "auth changed" signal from the login state: one signal for the current state (so auth
 * views load at once) and one for every change after it.
 */
fun Flow<PipOidcAuthenticator.AuthState>.toAuthChangesFlow(): Flow<Unit> = map { }
