package com.pritefen.settings

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The contact information page at [selectedText], shown in a web view; [title] is not shown. */
@Composable
fun ContactInfoContent(context: Context, title: String?, selectedText: String) {
    AndroidView(factory = { WebView(context).apply { loadUrl(selectedText) } }, modifier = Modifier.fillMaxSize())
}

/** The light theme articles are shown in. */
@Composable
fun ArticleTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = lightColors(), content = content)
}
