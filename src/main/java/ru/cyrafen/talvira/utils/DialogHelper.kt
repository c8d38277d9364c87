/*
 * Builds and shows the app's dialogs. Most helpers create a title-less Dialog, inflate a layout
 * and give the window a transparent background so the layout's own shape shows. They then size the
 * window, wire the buttons to the caller's callbacks and show the dialog. The rating flow chains
 * two dialogs: showRateDialog reads the star count and either opens the store or hands off to the
 * private negative-feedback dialog, recording App.data.appRated. showSimpleDialog instead builds a
 * platform AlertDialog from string resources and returns it without showing it.
 */
package ru.cyrafen.talvira.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.MATCH_PARENT
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.WRAP_CONTENT

object DialogHelper {
    /**
     * Views are looked up with ?., so a layout that lacks text, cancel or ok simply skips wiring
     * that part.
     */
    fun dialogOkCancel(
            context: Context,
            text: String,
            action: () -> Unit,
            cancelAction: () -> Unit = {}) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.dialog_ok_cancel)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.text)?.text = text
        // Every way of closing without OK (the cancel button, Back or a touch outside) goes
        // through cancel(), so cancelAction runs once through this listener. OK runs action and
        // then dismisses, which does not fire this listener.
        dialog.setOnCancelListener { cancelAction() }
        dialog.findViewById<View>(R.id.cancel)?.setOnClickListener { dialog.cancel() }
        dialog.findViewById<View>(R.id.ok)?.setOnClickListener {
            action()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Unlike dialogOkCancel, cancelAction runs only from the cancel button. A touch outside or
     * Back closes the dialog with no callback, since no cancel listener is set.
     */
    fun customDialogOkCancel(context: Context, title: String, okText: String, cancelText: String,
            action: () -> Unit,
            cancelAction: () -> Unit = {}) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.custom_dialog_ok_cancel)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.title).text = title
        dialog.findViewById<TextView>(R.id.ok_text).text = okText
        dialog.findViewById<TextView>(R.id.cancel_text).text = cancelText
        dialog.findViewById<View>(R.id.cancel).setOnClickListener {
            cancelAction()
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.ok).setOnClickListener {
            action()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * width and height go straight to the window's setLayout, so they may be pixel sizes or layout
     * constants such as MATCH_PARENT. The dialog is already showing when it is returned, and the
     * caller finds and wires its views.
     */
    fun customDialog(context: Context, layout: Int, width: Int, height: Int): Dialog {
        val dialog = Dialog(context, R.style.FullScreenDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(width, height)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        return dialog
    }

    fun showRateDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.FullScreenDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rate)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        val ratingBar = dialog.findViewById<AppCompatRatingBar>(R.id.ratingBar)
        dialog.findViewById<View>(R.id.cancel).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.rate).setOnClickListener {
            // The rating is truncated, so 3.5 stars counts as 3 and takes the negative path. A
            // rating of 0 shows an error toast and leaves this dialog open.
            when (val rating = ratingBar.rating.toInt()) {
                0 -> toast(context, R.string.rate_error, 0)
                in 1..3 -> {
                    // appRated is set only once the user agrees to send feedback, so cancelling
                    // the follow-up dialog leaves it unset.
                    showNegativeRateDialog(context) {
                        App.data.appRated = true
                        openSendFeedbackEmail(context, rating)
                    }
                    dialog.dismiss()
                }
                in 4..Int.MAX_VALUE -> {
                    // A rating of 4 or more marks the app as rated as soon as the store is opened.
                    openRateAppMarket(context)
                    App.data.appRated = true
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
        return dialog
    }

    /**
     * sendEmail runs before the dismiss, and only from the send_email button.
     */
    private fun showNegativeRateDialog(context: Context, sendEmail: () -> Unit): Dialog {
        val dialog = Dialog(context, R.style.FullScreenDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rate_negative)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.findViewById<View>(R.id.cancel).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.send_email).setOnClickListener {
            sendEmail()
            dialog.dismiss()
        }
        dialog.show()
        return dialog
    }

    /**
     * This only builds the dialog, so the caller must call show(). The OK button has no listener,
     * so tapping it just closes the dialog.
     */
    fun showSimpleDialog(context: Context, titleId: Int, contentId: Int): AlertDialog {
        return AlertDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(contentId)
                .setPositiveButton(R.string.ok, null)
                .create()
    }
}
