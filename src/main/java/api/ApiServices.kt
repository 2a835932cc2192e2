/*
 * Creates each API client interface by passing an ApiConfig to RetrofitFactory and calling create
 * on the result. Most clients target the mobile host through MobileApiConfig. Those clients differ
 * only in the timeout value and in whether buildRetrofit or buildRetrofitWithHeaders is used. Two
 * clients use UrlApiConfig for other hosts. Each call passes a fresh config object, and nothing in
 * this object caches the services it returns, so callers keep their own instance if they want to
 * reuse it.
 */
package api

import analytics.AnalyticsApi
import api.ApiConfig.MobileApiConfig
import api.ApiConfig.UrlApiConfig
import app.article.detail.AuthApi
import app.article.detail.PlayerApi
import app.game.BookmarkApi
import app.game.GameApi
import app.game.LocationApi
import app.game.LoginApi
import app.game.NewsApi
import app.game.NotificationApi
import app.game.OfflineApi
import app.game.PaymentApi
import app.game.RetrofitFactory
import app.game.SearchApi
import app.game.VoteApi
import app.newsreport.ui.VideoApi
import app.readlater.ReadLaterApi
import app.section.SectionApi
import article.ArticleApi
import dossier.DossierApi
import app.api.FrontPageService
import liveweb.CommentApi
import maps.MapApi
import push.FeedApi
import upload.UploadApi

object ApiServices {

    /**
     * Timeout 10000L, ten times the 1000L default, built through buildRetrofit. The video, search,
     * feed, article, upload, map and analytics services below use the same pairing.
     */
    fun createNewsService(): NewsApi =
        RetrofitFactory
            .buildRetrofit(MobileApiConfig(10000L))
            .create(NewsApi::class.java)

    /**
     * Default 1000L timeout through buildRetrofitWithHeaders. The profile, settings, bookmark,
     * comment, payment, notification, login and offline services use this same pairing.
     */
    fun createAuthService(): AuthApi =
        RetrofitFactory
            .buildRetrofitWithHeaders(MobileApiConfig())
            .create(AuthApi::class.java)

    /**
     * A service on a separate host using UrlApiConfig, so it never sends the A/B test header.
     */
    fun createConfigService(): FrontPageService =
        RetrofitFactory
            .buildRetrofit(UrlApiConfig("https://config.api.example/config/prod/"))
            .create(FrontPageService::class.java)

    fun createProfileService(): DossierApi =
        RetrofitFactory
            .buildRetrofitWithHeaders(MobileApiConfig())
            .create(DossierApi::class.java)

    fun createSettingsService(): GameApi =
        RetrofitFactory
            .buildRetrofitWithHeaders(MobileApiConfig())
            .create(GameApi::class.java)

    fun createBookmarkService(): BookmarkApi =
        RetrofitFactory
            .buildRetrofitWithHeaders(MobileApiConfig())
            .create(BookmarkApi::class.java)

    fun createCommentService(): CommentApi =
        RetrofitFactory
            .buildRetrofitWithHeaders(MobileApiConfig())
            .create(CommentApi::class.java)

    /**
     * The only client pairing buildRetrofitWithHeaders with a 5000L timeout.
     */
    fun createPlayerService(): PlayerApi =
        RetrofitFactory
            .buildRetrofitWithHeaders(MobileApiConfig(5000L))
            .create(PlayerApi::class.java)

    fun createVideoService(): VideoApi =
        RetrofitFactory
            .buildRetrofit(MobileApiConfig(10000L))
            .create(VideoApi::class.java)

    fun createSearchService(): SearchApi =
        RetrofitFactory
            .buildRetrofit(MobileApiConfig(10000L))
            .create(SearchApi::class.java)

    fun createFeedService(): FeedApi =
        RetrofitFactory
            .buildRetrofit(MobileApiConfig(10000L))
            .create(FeedApi::class.java)

    /**
     * Returns ReadLaterApi. Together with createMediaService, it is one of only two clients
     * combining buildRetrofitWithHeaders with the 10000L timeout.
     */
    fun createSubscriptionService(): ReadLaterApi =
        RetrofitFactory
            .buildRetrofitWithHeaders(MobileApiConfig(10000L))
            .create(ReadLaterApi::class.java)

    fun createPaymentService(): PaymentApi =
        RetrofitFactory
            .buildRetrofitWithHeaders(MobileApiConfig())
            .create(PaymentApi::class.java)

    /**
     * The only client pairing buildRetrofit with a 5000L timeout.
     */
    fun createLocationService(): LocationApi =
        RetrofitFactory
            .buildRetrofit(MobileApiConfig(5000L))
            .create(LocationApi::class.java)

    fun createNotificationService(): NotificationApi =
        RetrofitFactory
            .buildRetrofitWithHeaders(MobileApiConfig())
            .create(NotificationApi::class.java)

    fun createArticleService(): ArticleApi =
        RetrofitFactory
            .buildRetrofit(MobileApiConfig(10000L))
            .create(ArticleApi::class.java)

    /**
     * Returns SectionApi, with the same setup as createSubscriptionService.
     */
    fun createMediaService(): SectionApi =
        RetrofitFactory
            .buildRetrofitWithHeaders(MobileApiConfig(10000L))
            .create(SectionApi::class.java)

    fun createUploadService(): UploadApi =
        RetrofitFactory
            .buildRetrofit(MobileApiConfig(10000L))
            .create(UploadApi::class.java)

    fun createLoginService(): LoginApi =
        RetrofitFactory
            .buildRetrofitWithHeaders(MobileApiConfig())
            .create(LoginApi::class.java)

    fun createMapService(): MapApi =
        RetrofitFactory
            .buildRetrofit(MobileApiConfig(10000L))
            .create(MapApi::class.java)

    fun createAnalyticsService(): AnalyticsApi =
        RetrofitFactory
            .buildRetrofit(MobileApiConfig(10000L))
            .create(AnalyticsApi::class.java)

    fun createOfflineService(): OfflineApi =
        RetrofitFactory
            .buildRetrofitWithHeaders(MobileApiConfig())
            .create(OfflineApi::class.java)

    /**
     * This client points at the vote host given by voteUrl.
     */
    fun createVoteService(voteUrl: String): VoteApi =
        RetrofitFactory
            .buildRetrofit(UrlApiConfig(voteUrl))
            .create(VoteApi::class.java)
}
