/*
 * Full-screen dialog that hosts an ArticleContainerFragment as a child, under a line giving the
 * article's place in the collection, its author and its date. newInstance packs everything into
 * string arguments, and onCreateView reads them back and builds its views in code. The child
 * fragment is added only on a fresh creation. It goes into a frame whose id is saved and restored,
 * so the restored child finds a container with the same id.
 */
package com.pritefen.article.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.pritefen.article.ArticleContainerFragment

/**
 * One article of a collection, full screen over it: where it stands in the collection and who
 * wrote it, over the article screen itself.
 */
class CollectionsDialogs : DialogFragment() {

    /**
     * Id of the frame that holds the child article fragment, NO_ID until assigned. It must stay
     * the same across recreation, because the restored child is re-attached to the container with
     * this id.
     */
    private var articleFrameId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies a full-screen light Material theme without a title bar, before the dialog is
        // created.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // Joins the parts that are present with a middle dot, and the original author takes
        // precedence over the collection author. For example, index "2", total "5", no original
        // author, collection author "A" and date "D" give "2/5 · A · D". Without a total, the
        // index stands alone; a total without an index is dropped.
        val place = listOfNotNull(
            args.getString(INDEX)?.let { index -> args.getString(TOTAL)?.let { "$index/$it" } ?: index },
            args.getString(ORIGINAL_AUTHOR) ?: args.getString(COLLECTION_AUTHOR),
            args.getString(DATE),
        ).joinToString(" · ")
        // Reuses an id from saved state when this instance has none yet.
        if (articleFrameId == View.NO_ID) {
            articleFrameId = savedInstanceState?.getInt(FRAME_ID, View.NO_ID) ?: View.NO_ID
        }
        // A fresh id is generated only when neither this instance nor the saved state has one.
        if (articleFrameId == View.NO_ID) articleFrameId = View.generateViewId()
        val articleFrame = FrameLayout(requireContext()).apply { id = articleFrameId }
        // This runs only on first creation. After recreation, the child fragment manager restores
        // the article fragment itself, so adding one here would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(articleFrame.id, ArticleContainerFragment().apply {
                arguments = bundleOf("selectedArticleId" to args.getString(ARTICLE_ID))
            }).commitNow()
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // These padding values are raw pixels, not dp.
            addView(TextView(context).apply { text = place; setPadding(32, 16, 32, 16) })
            // -1 is MATCH_PARENT for both width and height.
            addView(articleFrame, LinearLayout.LayoutParams(-1, -1))
        }
    }

    /**
     * Saves the frame id so that onCreateView can reuse it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(FRAME_ID, articleFrameId)
    }

    companion object {
        private const val ARTICLE_ID = "articleId"
        private const val INDEX = "articleIndex"
        private const val TOTAL = "totalArticles"
        private const val COLLECTION_AUTHOR = "collectionAuthor"
        private const val DATE = "originalPublicationDate"
        private const val ORIGINAL_AUTHOR = "originalAuthor"
        /**
         * Key under which the frame id is saved.
         */
        private const val FRAME_ID = "articleFrameId"

        /**
         * The numbers are stored as strings, which is why onCreateView reads them with getString.
         * Null values go into the bundle as null and read back as absent parts.
         */
        fun newInstance(
            articleId: String,
            articleIndex: Int?,
            totalArticles: Int?,
            collectionAuthor: String?,
            originalPublicationDate: String?,
            originalAuthor: String?,
        ) = CollectionsDialogs().apply {
            arguments = bundleOf(
                ARTICLE_ID to articleId,
                INDEX to articleIndex?.toString(),
                TOTAL to totalArticles?.toString(),
                COLLECTION_AUTHOR to collectionAuthor,
                DATE to originalPublicationDate,
                ORIGINAL_AUTHOR to originalAuthor,
            )
        }
    }
}
