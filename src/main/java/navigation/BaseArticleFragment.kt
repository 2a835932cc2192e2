/*
 * Single-method contract: the host forwards the back press and the implementer handles it fully.
 */
package navigation

/** A screen of the article area that decides itself what the system back press does. */
interface BaseArticleFragment {
    fun onBackRequested()
}
