/*
 * Builds the NavDirections that open the read-later login dialog, with its arguments bundled under
 * the keys the dialog reads.
 */
package com.pritefen.article.collections

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.pritefen.R

/** Where an article screen navigates with arguments (in the form Safe Args generates). */
object ArticleScreenDirections {
    /** The read-later login wall: its texts and picture, the article to save after login and where it was asked. */
    fun actionArticleScreenToReadLaterLoginDialog(title: Int, image: Int, message: Int, articleId: String, source: String): NavDirections =
        object : NavDirections {
            // The action id is the dialog's destination id, so navigating with it opens that
            // destination directly.
            override val actionId = R.id.readLaterLoginDialog
            // Two keys are renamed on the way: image travels as "icon" and message as
            // "description".
            override val arguments = bundleOf("title" to title, "icon" to image, "description" to message, "articleId" to articleId, "source" to source)
        }
}
