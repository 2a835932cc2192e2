package com.pritefen.extension

/** True when a feature flag value reads "enabled". */
fun String.isEnabledValue(): Boolean = this == "enabled"
