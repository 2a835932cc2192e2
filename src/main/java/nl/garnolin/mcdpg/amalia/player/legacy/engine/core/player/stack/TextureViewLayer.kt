/*
 * Pairs a stack index with a weakly held TextureView, so the stack does not keep the view alive.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack

import android.view.TextureView
import java.lang.ref.WeakReference
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex

data class TextureViewLayer(val stackIndex: StackIndex, val textureView: WeakReference<TextureView>)
