package nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The actions to run, in order, once playback is allowed.
 */
@Parcelize
public data class AmaliaAuthActionQueue(val actions: List<AmaliaAuthAction>) : Parcelable
