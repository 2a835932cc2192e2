/*
 * Only NEWS, REGION and PODCASTS are real tabs. The last two entries are instructions that are
 * resolved against whichever tab is open.
 */
package com.pritefen

/**
 * The main screen's bottom tabs, and what a deep link asks of them: a tab to open, or
 * [NO_CHANGES_NEEDED] to stay on the current one, or [STAY_ON_REGIO_OR_NEWS] to keep the region
 * tab when it is open and otherwise go to news.
 */
enum class SelectMenuItem {
    NEWS,
    REGION,
    PODCASTS,
    NO_CHANGES_NEEDED,
    STAY_ON_REGIO_OR_NEWS,
}
