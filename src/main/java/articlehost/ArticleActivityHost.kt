/*
 * Lets an activity receive the links of an article to open as URIs.
 */
package articlehost

import android.net.Uri

/** An activity that opens links from an article's content itself. */
interface ArticleActivityHost {
    fun openUri(uri: Uri)
}
