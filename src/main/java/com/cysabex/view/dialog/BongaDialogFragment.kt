/*
 * Shows a dialog with an optional title, a message, an OK button and an optional cancel button,
 * all read from fields the caller sets before showing it. The four texts survive recreation
 * through the saved-state Bundle, but the two click callbacks are kept only in fields.
 * onCreateView fills or hides the views from these fields, and onResume sizes the window when the
 * fragment is shown as a dialog.
 */
package com.cysabex.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.cysabex.R

class BongaDialogFragment : DialogFragment() {

    var titleText: String? = null
    var messageText: String? = null
    /**
     * Must be set before the view is created, because reading an unset lateinit throws.
     */
    lateinit var okText: String
    var cancelText: String? = null
    var positiveListener: (() -> Unit)? = null
    var negativeListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            titleText = savedInstanceState.getString("titleText")
            messageText = savedInstanceState.getString("messageText")
            // okText is assigned only when a value was saved; otherwise it stays unset.
            savedInstanceState.getString("okText")?.let { okText = it }
            cancelText = savedInstanceState.getString("cancelText")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("titleText", titleText)
        outState.putString("messageText", messageText)
        // The isInitialized check avoids the exception that reading an unset lateinit would throw.
        if (::okText.isInitialized) outState.putString("okText", okText)
        outState.putString("cancelText", cancelText)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.view_dialog, container, false)
        // Removes the window's own title bar, so the layout's title view takes its place.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val title = view.findViewById<TextView>(com.cysabex.R.id.title)
        titleText.also {
            if (it != null) {
                title.visibility = View.VISIBLE
                title.text = it
            } else {
                title.visibility = View.GONE
            }
        }


        val message = view.findViewById<TextView>(R.id.message)
        message.text = messageText

        val okButton = view.findViewById<Button>(R.id.posButton)
        okButton.text = okText
        okButton.setOnClickListener {
            positiveListener?.invoke()
            dismiss()
        }

        val cancelButton = view.findViewById<Button>(R.id.negButton)
        cancelButton.also {
            if (cancelText != null) {
                it.text = cancelText
                it.setOnClickListener {
                    negativeListener?.invoke()
                    // As a dialog, cancel() runs the dialog's cancel handling and closes it;
                    // embedded as a plain fragment there is no dialog, so the fragment is
                    // dismissed instead.
                    if (showsDialog)
                        dialog?.cancel()
                    else
                        dismiss()
                }
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        if (showsDialog) {
            val displayMetrics = activity.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels
            // The shorter screen side keeps the width the same in both orientations, e.g.
            // 1080x2340 and 2340x1080 both give 1080 px, while the height wraps the content.
            val visibleWidth = Math.min(screenWidth, screenHeight)
            dialog?.window!!.setLayout(visibleWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
