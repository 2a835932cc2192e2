/*
 * Base fragment for article screens. It takes a layout id and implements the navigation module's
 * back handler by stepping up the navigation graph.
 */
package com.pritefen.article.collections

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import navigation.BaseArticleFragment as ArticleBackHandler

/** An article screen with its layout; a back press goes one step back in the article graph. */
abstract class BaseArticleFragment(@LayoutRes layout: Int) : Fragment(layout), ArticleBackHandler {
    /**
     * findNavController needs this fragment to sit inside a NavHostFragment, and throws otherwise.
     */
    override fun onBackRequested() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
    }
}
