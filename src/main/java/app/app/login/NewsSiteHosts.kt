/*
 * Accepts exactly two hostnames, the bare and www forms; null returns false.
 */
package app.login

object NewsSiteHosts {
	fun isNewsSiteHost(s: String?): Boolean {
		if (s == null) {
			return false
		}
		if (s != "news-site.example") {
			if (s != "www.news-site.example") {
				return false
			}
		}
		return true
	}
}
