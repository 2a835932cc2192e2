/*
 * Neither callback has a default body, so a host has to implement both of them.
 */
package com.pellatix.temptationsdk.domain

/** Where the host app takes the paywall SDK's log: breadcrumbs and log lines with their Android priority. */
interface LogDelegate {
    fun breadCrumb(message: String)

    fun log(tag: String, message: String, androidLogPriority: Int)
}
