/*
 * Load-more row whose id and content hash are the fixed text Loading, so all instances match
 * whatever their layout.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper

import androidx.databinding.ViewDataBinding

open class LoadMoreWrapper<B : ViewDataBinding>(layout: Int, span: Int) :
    BaseItemWrapper<B>(layout, span) {

    override fun contentHash(): String {
        return "Loading"
    }

    override fun contentId(): String {
        return "Loading"
    }
}
