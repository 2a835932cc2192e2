/*
 * Builds the article use case against the stub server with the paywall feature flag off, then
 * checks the first state it emits: no paywall and the full list of paragraphs.
 */
package app.article.detail

import com.dallania.module.network.model.Paragraph
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.RemoteConfigValues
import stub.server.StubServer
import temptation.TemptationPaywallRepository

/** The article's paywall rule: with the paywall switched off the reader gets the paid rest of the article. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailUseCaseTest {

    @After
    fun tearDown() {
        // Remote config values are shared statics, so clearing them keeps the disabled flag from
        // reaching other tests.
        RemoteConfigValues.values.clear()
    }

    @Test
    fun withoutPaywallThePaidRestFollowsTheFreePart() = runBlocking {
        StubServer.start()
        // Set before observing, so the first state already reflects it.
        RemoteConfigValues.values["FEATURE_TEMPTATION_SDK"] = "disabled"
        val context = RuntimeEnvironment.getApplication()
        val useCase = ArticleDetailUseCase(TemptationPaywallRepository(context), ArticleDetailRepository(context), CommentsRepository(context))

        val state = useCase.observeArticleDetail("1234abc", forceRefresh = false).first()

        assertNull(state.payWall)
        val paragraphs = state.articleDetail!!.components.filterIsInstance<Paragraph>().map { it.text }
        // Three paragraphs ending with the stub article's closing sentence show that the paid rest
        // followed the free part.
        assertEquals("De werkzaamheden duren naar verwachting zes weken.", paragraphs.last())
        assertEquals(3, paragraphs.size)
    }
}
