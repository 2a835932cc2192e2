/*
 * Keeps maxLines equal to the number of whole lines that fit the view's height after each layout
 * pass, e.g. 100px high with 30px lines gives 3.
 */
package nl.garnolin.mcdpg.amalia.common.view.ext

import android.widget.TextView

fun TextView.setMaxLinesByHeight() {
    val textView = this
    viewTreeObserver.addOnGlobalLayoutListener { (textView.height / textView.lineHeight).let { if (it != textView.maxLines) textView.maxLines = it } }
}
