/*
 * Collects loaded articles in insertion order, keyed by id.
 */
package savedarticles

import androidx.lifecycle.ViewModel
import com.dallania.module.network.model.InlineArticleComponent

/** The articles the activity's screens have loaded, by id, kept while the activity lives. */
class SavedArticlesViewModel : ViewModel() {
    private val articles = LinkedHashMap<String, InlineArticleComponent>()

    fun addArticle(article: InlineArticleComponent) {
        // Articles without an id are skipped; a repeated id replaces the article but keeps its
        // first position.
        article.articleId?.let { articles[it] = article }
    }
}
