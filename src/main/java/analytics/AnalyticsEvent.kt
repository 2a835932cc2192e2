/*
 * Defines an analytics event as a name plus values, the enum values a screen view is labelled
 * with, and a factory that turns them into a screen_view event.
 */
package analytics

/** One analytics event: its name and values. */
data class AnalyticsEvent(val name: String, val properties: Map<String, Any?>)

/**
 * Each of these enums holds a single entry, and its value is the text placed in the event.
 */
enum class AnalyticsSection(val value: String) { SETTINGS("settings") }

enum class AnalyticsCategory(val value: String) { FEEDBACK("feedback") }

enum class AnalyticsScreen(val value: String) { SETTINGS("settings") }

/** Builds screen-view events from the screen's section, navigation path ("|A|B|"), category and type. */
object AnalyticsEventFactory {
    /**
     * feature goes unchanged into page_navpath, so the caller must already give it the "|A|B|"
     * form; each enum contributes its value.
     */
    fun create(section: AnalyticsSection, feature: String, category: AnalyticsCategory, screen: AnalyticsScreen) =
        AnalyticsEvent(
            "screen_view",
            mapOf(
                "page_section" to section.value,
                "page_navpath" to feature,
                "page_category" to category.value,
                "page_type" to screen.value,
            ),
        )
}
