package app.temptation

import com.drasalor.auth.authentication.PipOidcAuthenticator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One Unit per login state the auth service reports (the current one first, then every change),
 * which is what Amalia's auth views reload on.
 */
fun Flow<PipOidcAuthenticator.AuthState>.toAuthChangesFlow(): Flow<Unit> = map { }
