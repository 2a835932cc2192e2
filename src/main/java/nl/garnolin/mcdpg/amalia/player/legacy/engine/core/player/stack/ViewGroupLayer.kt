/*
 * Pairs a stack index with a weakly held ViewGroup for the ad view stack.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack

import android.view.ViewGroup
import java.lang.ref.WeakReference
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex

data class ViewGroupLayer(val stackIndex: StackIndex, val viewGroup: WeakReference<ViewGroup>)
