/*
 * Base for recycler items that pair a layout and a span with a data binding, and expose an id and
 * a content hash for comparing lists. Invalidating an item blanks both values until populate runs
 * again.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper

import androidx.databinding.ViewDataBinding
import java.io.Serializable

abstract class BaseItemWrapper<Binding : ViewDataBinding>(
    open var layout: Int,
    var span: Int
) : Serializable {

    lateinit var binding: Binding
    var invalid: Boolean = false
    var populated: Boolean = false

    abstract fun contentHash(): String

    abstract fun contentId(): String

    open fun getContentHash(): String {
        return if (invalid) "" else contentHash()
    }

    open fun getContentId(): String {
        return if (invalid) "" else contentId()
    }

    open fun invalidate() {
        invalid = true
    }

    /**
     * Populate must run first, because binding is lateinit and reading it earlier throws.
     */
    fun notifyChange() {
        binding.notifyChange()
        populate(binding)
    }

    open fun populate(binding: Binding) {
        this.binding = binding
        binding.executePendingBindings()
        invalid = false
        populated = true
    }
}
