/*
 * Builds a BongaDialogFragment with every text and callback set in one call, so the result is
 * ready to show.
 */
package com.cysabex.view.dialog

class DialogFactory {

    fun getBaseDialog(
        title: String?,
        text: String,
        okButtonText: String,
        cancelButtonText: String?,
        positiveListener: (() -> Unit)?,
        negativeListener: (() -> Unit)?
    ): BongaDialogFragment {
        return BongaDialogFragment().apply {
            titleText = title
            messageText = text
            okText = okButtonText
            cancelText = cancelButtonText
            // this. is needed because the parameters shadow the fragment's properties of the same
            // name.
            this.positiveListener = positiveListener
            this.negativeListener = negativeListener
        }
    }

}
