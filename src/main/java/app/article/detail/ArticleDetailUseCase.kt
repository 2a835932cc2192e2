/*
 * Serves an article detail screen. observeArticleDetail loads the article as a cold flow and turns
 * each response into a PaidArticleFlow, built from the paywall SDK flow, a feature flag and this
 * use case. The comment methods are thin flows over CommentsRepository. fetchPaidArticle wraps the
 * paid-content call so that a failure yields a default response. The remaining helpers rework
 * ArticleComponent lists: placing share buttons, placing a notification suggestion and collecting
 * gallery images.
 */
package app.article.detail

import com.dallania.module.network.model.AD
import com.dallania.module.network.model.ArticleComponent
import com.dallania.module.network.model.ArticleComponentType
import com.dallania.module.network.model.ArticleDetailPaidResponse
import com.dallania.module.network.model.ArticleDetailResponse
import com.dallania.module.network.model.InsetComponent
import com.dallania.module.network.model.NotificationSuggestion
import com.dallania.module.network.model.Paragraph
import com.dallania.module.network.model.PictureComponent
import com.dallania.module.network.model.ShareButtons
import com.pritefen.article.imagegallery.Image
import com.pellatix.temptationsdk.data.model.ContentType
import featureflags.FeatureFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapMerge
import temptation.TemptationPaywallRepository

class ArticleDetailUseCase(
    private val temptationPaywallResolver: TemptationPaywallRepository,
    private val articleDetailRepository: ArticleDetailRepository,
    private val commentsRepository: CommentsRepository
) {

    /** Loads the article detail and combines it with the paywall flow of the same article. */
    suspend fun observeArticleDetail(articleId: String?, forceRefresh: Boolean) =
        fetchArticleFlow(articleId, forceRefresh).flatMapMerge { articleDetailResponse ->
            val articleDetail = articleDetailResponse.articleDetail
            // The flag and the SDK flow are read again for every emitted response, so each
            // collection uses the flag value current at that time.
            val wallFeatureEnabled = FeatureFlags.isEnabled(PAYWALL_FEATURE_FLAG, "enabled")
            val sdkFlow = temptationPaywallResolver.resolveWallsFlow(articleId, "sydney", ContentType.ARTICLE)

            // fetchArticleFlow emits once per collection, so flatMapMerge runs only one
            // PaidArticleFlow here, and that flow's emissions become the output of
            // observeArticleDetail.
            PaidArticleFlow(sdkFlow, articleDetail, wallFeatureEnabled, this, articleId)
        }

    private fun fetchArticleFlow(articleId: String?, forceRefresh: Boolean): Flow<ArticleDetailResponse> {
        // Cold flow: the repository call runs again on each collection, with forceRefresh passed
        // through, and any exception it throws reaches the collector.
        return flow { emit(articleDetailRepository.getArticleDetail(articleId, forceRefresh)) }
    }

    fun observeComments(articleId: String, currentPage: Int, nextPageToken: String?): Flow<CommentsUseCaseResponse> = flow {
        val response = commentsRepository.getComments(articleId, currentPage, nextPageToken)
        emit(response)
    }

    /**
     * Emits no value, so collectors only see completion once the post returns, or see the
     * exception if it fails.
     */
    fun postComment(articleId: String, text: String): Flow<Unit> = flow {
        commentsRepository.postComment(articleId, text)
    }

    /**
     * Like postComment, this completes without emitting once the repository call returns.
     */
    fun selectRevision(commentId: String, revisionId: String): Flow<Unit> = flow {
        commentsRepository.selectRevision(commentId, revisionId)
    }

    internal suspend fun fetchPaidArticle(articleId: String): ArticleDetailPaidResponse {
        return try {
            articleDetailRepository.fetchPaidResponse(articleId)
        } catch (e: Exception) {
            e.printStackTrace()
            ArticleDetailPaidResponse()
        }
    }

    private fun addShareButtons(components: List<ArticleComponent>): List<ArticleComponent> {
        val publishInfoIndex = components.indexOfFirst { it.type == ArticleComponentType.PUBLISH_INFO }
        val flag = FeatureFlags.isEnabled(FEATURE_FLAG_SHARE_BUTTONS_IN_DETAIL, "disabled")
        // The list is returned unchanged when there is no PUBLISH_INFO component or the flag is
        // off; otherwise a copy is modified and the input stays untouched.
        return if (publishInfoIndex == -1 || !flag)
            components
        else
            components.toMutableList().also {
                val publishInfoIsInFront =
                    components[publishInfoIndex + 1].type == ArticleComponentType.TTS
                // Example: PUBLISH_INFO at 3 followed by TTS at 4 puts ShareButtons at 5, after
                // the TTS; any other type at 4 puts them at 4, directly after PUBLISH_INFO.
                val indexToAddShareButtons = if (publishInfoIsInFront) {
                    // means it's right below publish info
                    publishInfoIndex + 2
                } else {
                    publishInfoIndex + 1
                }
                it.add(indexToAddShareButtons, ShareButtons())
            }
    }

    /**
     * Inserts the suggestion card right after the second paragraph of the article.
     * Without a second paragraph the card goes right after the first ad, and without an ad
     * at the end of the list.
     */
    private fun insertSuggestion(inputComponents: List<ArticleComponent>, items: NotificationSuggestion): List<ArticleComponent> {
        // A -1 from the search becomes 0 here, which the check below treats as having no second
        // paragraph; a second paragraph can never sit at index 0, so no valid position is lost.
        var destinationIndex = findSecondParagraphIndex(inputComponents) + 1
        val allElements = inputComponents.toMutableList()
        if (destinationIndex <= 0) {
            // Example: [Paragraph, AD, PictureComponent] finds the AD at 1, so the card goes to 2;
            // with no AD, -1 + 1 = 0 falls through to appending at size.
            val index = allElements.indexOfFirst { it is AD }
            destinationIndex = index + 1
            if (destinationIndex <= 0) {
                destinationIndex = allElements.size
            }
        }
        // Example: [PictureComponent, Paragraph, AD, Paragraph] finds the second paragraph at 3,
        // so the card is inserted at 4.
        allElements.add(destinationIndex, items)
        return allElements
    }

    private fun findSecondParagraphIndex(list: List<ArticleComponent>): Int {
        var paragraphFound = false
        list.forEachIndexed { index, articleComponent ->
            if (articleComponent is Paragraph) {
                if (paragraphFound) {
                    // This return inside the inline forEachIndexed lambda exits
                    // findSecondParagraphIndex itself, not just the current iteration.
                    return index
                }
                paragraphFound = true
            }
        }
        return -1
    }

    companion object {
        private const val PAYWALL_FEATURE_FLAG = "FEATURE_TEMPTATION_SDK"
        const val FEATURE_FLAG_SHARE_BUTTONS_IN_DETAIL = "FEATURE_TOP_SHARE_BUTTONS_ARTICLE_DETAIL"
    }

    fun buildImageList(componentsList: List<ArticleComponent>): MutableList<Image> {
        val allComponents = mutableListOf<ArticleComponent>()
        // Only one level is flattened; an InsetComponent nested inside another inset is added as
        // is and its contents are not opened.
        componentsList.filterIsInstance<InsetComponent>()
            .onEach { allComponents.addAll(it.components) }

        // Top-level components come first and inset contents after them, so the gallery lists
        // every top-level picture before any inset picture rather than in reading order.
        val combinedComponents = componentsList + allComponents

        val allPictureComponents = combinedComponents.filterIsInstance<PictureComponent>()
            .toTypedArray()

        val imageList = mutableListOf<Image>().also { imageList ->
            for (pictureComponent in allPictureComponents) {
                // Picture components without a picture are skipped, while a null url is replaced
                // so the image is still kept along with its caption and credit.
                pictureComponent.picture?.let { picture ->
                    val imageUrl = picture.url ?: ""
                    imageList.add(Image(imageUrl, picture.caption, picture.credit))
                }
            }
        }
        return imageList
    }

}
