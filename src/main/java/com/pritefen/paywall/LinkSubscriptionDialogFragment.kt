/*
 * Builds a one-button dialog whose single TextView shows HTML help text with a web link, followed
 * by a sentence in which the phone number is clickable. Tapping the number passes it to callPhone,
 * which opens the device dialer.
 */
package com.pritefen.paywall

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pritefen.R

class LinkSubscriptionDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())

        val dialogView: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_subscription, null)

        // Html.fromHtml turns the anchor into a URLSpan, which only responds to taps because
        // LinkMovementMethod is set on the view.
        val spannedText: String =
            "<h1>Abonnement koppelen</h1> We helpen je graag met het koppelen van je abonnement aan je account.<h3>" +
                " Heb je een abonnement op Voorbeeldkrant?</h3>" +
                " Via <a href=https://myaccount.voorbeeldkrant.example>onze website</a> kan je jouw abonneenummer koppelen aan je profiel." +
                " Je vindt je abonneenummer in de brieven of e-mails die je krijgt van Voorbeeldkrant over je abonnement.<p>"

        val body = dialogView.findViewById<TextView>(R.id.message_textview)
        body.text = Html.fromHtml(spannedText, Html.FROM_HTML_MODE_LEGACY)
        body.movementMethod = LinkMovementMethod.getInstance()

        val plainText: String =
            "Hulp nodig? Onze klantenservice helpt je graag verder via " +
                "$CUSTOMER_SERVICE_NUMBER en is bereikbaar op werkdagen van 08:00 tot 18:00 en op zaterdag van 08:00 tot 13:00."

        // The span bounds come from a case-sensitive search for the number from index 0. The end
        // is that start plus the number's length, so the span covers exactly the number.
        val spannable = SpannableStringBuilder(plainText)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val phone = CUSTOMER_SERVICE_NUMBER
                    callPhone(phone)
                }
            },
            plainText.indexOf(CUSTOMER_SERVICE_NUMBER, 0, false),
            plainText.indexOf(CUSTOMER_SERVICE_NUMBER, 0, false) +
                    CUSTOMER_SERVICE_NUMBER.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Appending to the same view lets the one movement method handle both the HTML link and
        // the number span.
        body.append(spannable)

        builder.setView(dialogView);

        // A null listener still dismisses the dialog on tap.
        builder.setPositiveButton(android.R.string.ok, null)

        return builder.create()
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. If no
     * activity resolves the intent, or the fragment is detached, nothing happens.
     */
    fun callPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        activity?.packageManager?.let { packageManager ->
            intent.resolveActivity(packageManager)?.let {
                startActivity(intent)
            }
        }
    }

    companion object {
        private const val CUSTOMER_SERVICE_NUMBER = "012 \u2013 345 6789"
    }
}
