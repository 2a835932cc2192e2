/*
 * Severity levels, turned into Android priorities by androidLogPriority.
 */
package com.pellatix.temptationsdk.base.log

enum class LogDogLevel {
    Debug,

    Verbose,

    Info,

    Warn,

    Error,
}
