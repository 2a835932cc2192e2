/*
 * Shows a login prompt whose title, description, icon and start-button label come from resource
 * ids in its arguments, and sends the user to AuthService when they tap start. Starting login sets
 * a flag; when the fragment resumes afterwards it calls the onLoginReturned hook and dismisses
 * itself. The start, close, driver and return methods are open, so a subclass can change each
 * step.
 */
package app.login

import auth.AuthService
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.drasalor.auth.authentication.LoginDrivers
import com.pritefen.R

abstract class LoginPromptDialog : DialogFragment(R.layout.fragment_login_dialog) {
    /**
     * Set only by startLogin and cleared on the next onResume, so the return hook runs once per
     * login attempt.
     */
    private var loginStarted = false

    open fun createLoginDrivers(): LoginDrivers {
        return LoginDrivers("DS", "menu")
    }

    open fun startLogin(view: View) {
        loginStarted = true
        AuthService.startLogin(requireContext(), loginDrivers = createLoginDrivers())
    }

    open fun closeDialog(view: View) {
        dismiss()
    }

    open fun onLoginReturned() {
    }

    // Coming back from the login flow closes the dialog.
    override fun onResume() {
        super.onResume()
        if (loginStarted) {
            loginStarted = false
            onLoginReturned()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // On large layouts the dialog takes 60% of the screen width, otherwise it fills it.
        val width =
            if (resources.getBoolean(R.bool.tablet_landscape)) {
                // With a display 1280 pixels wide, the dialog width becomes 768.
                val point = Point()
                val activity = activity
                if (activity != null) {
                    val windowManager = activity.windowManager
                    if (windowManager != null) {
                        val defaultDisplay = windowManager.defaultDisplay
                        if (defaultDisplay != null) {
                            defaultDisplay.getSize(point)
                        }
                    }
                }
                (point.x * .6).toInt()
            } else {
                -1
            }
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // -1 and -2 are the match-parent and wrap-content layout values, so the height
                // always wraps the content.
                window.setLayout(width, -2)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt gives 0 for a missing key, and the checks below treat 0 as "keep the
        // layout's own value".
        val title = arguments?.getInt("title")
        val description = arguments?.getInt("description")
        val icon = arguments?.getInt("icon")
        var action: Int? = null
        if (arguments != null) {
            action = arguments?.getInt("action")
        }
        // Visibility 0 shows the icon and 8 removes it from the layout, so a dialog without an
        // icon leaves no space for it.
        if ((icon != null) && (icon.toInt() != 0)) {
            view.findViewById<AppCompatImageView>(R.id.iconImage).visibility = 0
            view.findViewById<AppCompatImageView>(R.id.iconImage).setImageResource(icon.toInt())
        } else {
            view.findViewById<AppCompatImageView>(R.id.iconImage).visibility = 8
        }
        if ((action != null) && (action.toInt() != 0)) {
            view.findViewById<AppCompatButton>(R.id.startButton).setText(action.toInt())
        }
        if ((description != null) && (description.toInt() != 0)) {
            view.findViewById<TextView>(R.id.dialogDescription).setText(description.toInt())
        }
        if ((title != null) && (title.toInt() != 0)) {
            view.findViewById<TextView>(R.id.dialogTitle).setText(title.toInt())
        }
        // Clicks go through the open methods, so subclasses can replace the close and start
        // behaviour.
        view.findViewById<AppCompatButton>(R.id.closeButton).setOnClickListener {
            closeDialog(
                it
            )
        }
        view.findViewById<AppCompatButton>(R.id.startButton).setOnClickListener {
            startLogin(
                it
            )
        }
    }

    companion object
}
