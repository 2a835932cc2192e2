/*
 * Toolbar variant that draws its title in its own text_title child view and can switch its
 * navigation icon to a close drawable resolved with the current theme.
 */
package com.pritefen.settings

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat

import com.pritefen.R

class SettingsToolbar(context: Context, attrs: AttributeSet) : Toolbar(context, attrs) {

    fun applyNavigationIcon() {
        navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_action_close, context.theme)
    }

    override fun setTitle(title: CharSequence?) {
        // Clears the built-in title so only the custom text view shows the text.
        super.setTitle(null)
        (findViewById<AppCompatTextView>(R.id.text_title)).text = title
    }
}
