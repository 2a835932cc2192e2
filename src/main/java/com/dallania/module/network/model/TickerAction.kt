package com.dallania.module.network.model

/** What a ticker's "more" label opens: the kind of action and its value (a link). */
data class TickerAction(val actionType: String?, val actionValue: String?)
