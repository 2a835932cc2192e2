/*
 * Declares the app's member-less API interfaces and makes SearchApi another name for
 * SearchService, so the two denote one type.
 */
package app.game

// Retrofit interfaces that api/ApiServices creates; no caller asks them for an endpoint yet.
interface NewsApi
interface GameApi
interface BookmarkApi
interface LocationApi
interface LoginApi
interface NotificationApi
interface OfflineApi
interface PaymentApi
interface VoteApi

/** The search endpoints are the ones of [app.search.SearchService]. */
typealias SearchApi = app.search.SearchService
