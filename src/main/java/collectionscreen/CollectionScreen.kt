/*
 * Draws a collection from a CollectionsUiState. The state's flags pick one of three layouts. In
 * the loaded layout the collection's header and its own blocks go through ArticleComponentItem,
 * and then each entry of state.articles goes through the private CollectionArticle. Every user
 * action leaves as a callback, so the screen keeps no state of its own beyond the scroll position.
 * Opening an article calls onArticleTapped first and onOpenArticleDialog second.
 */
package collectionscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import articlecollections.CollectionsUiState
import com.dallania.module.network.model.InlineArticleComponent
import com.dallania.module.network.model.SubHeader
import com.pritefen.R
import components.ArticleComponentItem

/**
 * A collection (dossier): its title and intro, then each of its articles as a numbered preview
 * that opens the article in a dialog. Loading, the error state (with a retry) and the paywall
 * (only the intro, no articles) are shown in its place.
 */
@Composable
fun CollectionScreen(
    articleId: String,
    state: CollectionsUiState,
    onArticleTapped: (String) -> Unit,
    onRefresh: () -> Unit,
    onImageClick: (String) -> Unit,
    onUriClick: (String) -> Unit,
    onShare: (String) -> Unit,
    onBackButtonClicked: () -> Unit,
    onReadLaterToggle: (String) -> Unit,
    onOpenArticleDialog: (String, Int?, Int?, String?, String?, String?) -> Unit,
    showPaywall: Boolean,
    onRead: () -> Unit,
) {
    // isLoading is tested before isError, so a state with both flags set shows only the spinner.
    when {
        state.isLoading -> Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
        }
        state.isError -> Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.article_error))
            Button(onClick = onRefresh) { Text(stringResource(R.string.article_retry)) }
        }
        else -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
            // Keyed on articleId, onRead runs when the loaded content enters composition and again
            // only when the id changes. It never runs on a plain recomposition, while loading or
            // after a failure.
            LaunchedEffect(articleId) { onRead() }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = onBackButtonClicked) { Text("<") }
                Row {
                    // Read later and share act on the whole collection. Share sends the fixed
                    // string "collection", not an id.
                    TextButton(onClick = { onReadLaterToggle(articleId) }) { Text(stringResource(R.string.add_read_later)) }
                    TextButton(onClick = { onShare("collection") }) { Text(stringResource(R.string.share)) }
                }
            }
            val collection = state.articleDetail
            // A null collection, title or intro simply leaves that line out.
            collection?.title?.let { Text(it, Modifier.padding(horizontal = 16.dp), fontSize = 26.sp, fontWeight = FontWeight.Bold) }
            collection?.intro?.let { Text(it, Modifier.padding(16.dp), fontSize = 18.sp) }
            // The collection's own blocks (its pictures, which the gallery holds), then its articles.
            collection?.components?.filter { it !is InlineArticleComponent }?.forEach { ArticleComponentItem(it, onUriClick, onImageClick, it !is SubHeader) }
            // With the paywall on, this return ends the column after the header and the
            // collection's own blocks, so no divider and no article preview is composed.
            if (showPaywall) return@Column
            // Every article gets a divider above it, the first one included. An empty list shows
            // the header alone.
            state.articles.forEach { article ->
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                CollectionArticle(article, state.articles.size, onUriClick, onImageClick, onArticleTapped, onOpenArticleDialog)
            }
        }
    }
}

/**
 * One numbered preview in the list. total is the list's size, so the third of five articles hands
 * number 3 and total 5 to the dialog.
 */
@Composable
private fun CollectionArticle(
    article: InlineArticleComponent,
    total: Int,
    onUriClick: (String) -> Unit,
    onImageClick: (String) -> Unit,
    onArticleTapped: (String) -> Unit,
    onOpenArticleDialog: (String, Int?, Int?, String?, String?, String?) -> Unit,
) {
    // onArticleTapped always runs before onOpenArticleDialog. A missing articleId reaches both of
    // them as an empty string.
    val open = {
        onArticleTapped(article.articleId ?: "")
        onOpenArticleDialog(article.articleId ?: "", article.number, total, article.author?.name, article.date, article.author?.name)
    }
    // Without a number the heading line is left out, but the preview and the button still show.
    article.number?.let { Text("$it", Modifier.padding(horizontal = 16.dp), fontSize = 32.sp, fontWeight = FontWeight.Medium) }
    // Only previewContent is drawn here; the article's full content is never rendered in this
    // list.
    article.previewContent?.components?.forEach { ArticleComponentItem(it, onUriClick, onImageClick, it !is SubHeader) }
    TextButton(onClick = open, modifier = Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.after_open)) }
}
