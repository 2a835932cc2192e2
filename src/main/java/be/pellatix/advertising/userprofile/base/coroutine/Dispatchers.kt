/*
 * Every use of io runs on kotlinx's shared IO dispatcher.
 */
package be.pellatix.advertising.userprofile.base.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the user-profile SDK runs its background work on.
 */
object Dispatchers {
    val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
