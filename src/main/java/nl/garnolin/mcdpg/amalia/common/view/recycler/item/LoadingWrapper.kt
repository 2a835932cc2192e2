/*
 * Recycler item for the loading row. Both its id and its content hash are the layout resource
 * number as text, so every loading row counts as the same, unchanged item.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler.item

import nl.garnolin.mcdpg.amalia.common.view.R
import nl.garnolin.mcdpg.amalia.common.view.databinding.McdpgHolderLoadingBinding
import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper

class LoadingWrapper(span: Int = 1) :
    BaseItemWrapper<McdpgHolderLoadingBinding>(R.layout.mcdpg_holder_loading, span) {

    override fun contentHash(): String {
        return layout.toString()
    }

    override fun contentId(): String {
        return layout.toString()
    }
}
