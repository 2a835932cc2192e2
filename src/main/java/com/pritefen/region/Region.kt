package com.pritefen.region

/** A region the reader chose: its key (e.g. "nijmegen") and name. */
data class Region(val key: String, val name: String)
