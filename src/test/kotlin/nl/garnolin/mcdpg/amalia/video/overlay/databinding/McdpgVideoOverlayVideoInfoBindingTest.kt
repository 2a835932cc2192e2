/*
 * Inflates and binds generated data-binding classes with a themed context and checks three paths.
 * The static inflate of this module's binding must yield the Impl class with its view fields
 * matching findViewById. DataBindingUtil.inflate with a layout id from another module must still
 * return that module's binding class. bind() on a view of a different layout must throw.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import nl.garnolin.mcdpg.amalia.common.view.databinding.McdpgHolderLoadingBindingImpl
import nl.garnolin.mcdpg.amalia.video.overlay.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Generated data bindings inflate their layout and find its views through the module's DataBinderMapperImpl. */
@RunWith(RobolectricTestRunner::class)
class McdpgVideoOverlayVideoInfoBindingTest {
    // The overlay fragment inflates its layouts with the overlay theme (material views need one).
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_MCDPG_Overlay_Video)
    /**
     * Views inflated through this inflater take the overlay theme from the wrapped context.
     */
    private val inflater = LayoutInflater.from(context)

    @Test
    fun inflatesTheLayoutAndBindsItsViews() {
        val parent = FrameLayout(context)
        // With attachToParent true, the layout's root is added to the parent, so it becomes child
        // 0.
        val binding = McdpgVideoOverlayVideoInfoBinding.inflate(inflater, parent, true)

        assertTrue(binding is McdpgVideoOverlayVideoInfoBindingImpl)
        assertSame(binding.root, parent.getChildAt(0))
        // The generated fields hold the very view objects found by id, not copies.
        assertSame(binding.root.findViewById<AppCompatTextView>(R.id.title), binding.title)
        assertSame(binding.root.findViewById<AppCompatTextView>(R.id.date_text), binding.dateText)
        // A fresh binding has work pending until executePendingBindings runs it synchronously on
        // this thread.
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun layoutIdIsLookedUpAcrossTheModuleMappers() {
        // The recycler adapters inflate by view type = layout id; this layout belongs to another module's mapper.
        val binding = DataBindingUtil.inflate<McdpgHolderLoadingBindingImpl>(
            inflater, nl.garnolin.mcdpg.amalia.common.view.R.layout.mcdpg_holder_loading, FrameLayout(context), false,
        )
        // The exact class is compared, so a different binding class for the same layout fails.
        assertEquals(McdpgHolderLoadingBindingImpl::class.java, binding.javaClass)
    }

    @Test
    fun bindingAViewOfAnotherLayoutFails() {
        // Inflated without a parent, so the view is a root of a layout other than the one bound
        // below.
        val view = inflater.inflate(R.layout.mcdpg_video_overlay_recommendation_item, null)
        val error = assertThrows(IllegalArgumentException::class.java) { McdpgVideoOverlayVideoInfoBinding.bind(view) }
        // The error message names the layout the binding expected.
        assertTrue(error.message!!.contains("mcdpg_video_overlay_video_info"))
    }
}
