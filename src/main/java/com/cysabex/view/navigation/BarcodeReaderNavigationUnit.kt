/*
 * Launches the barcode capture activity for a result and turns the returned intent into a Barcode.
 * The request code ties the launch in navigate to the check in getNavigationResult.
 */
package com.cysabex.view.navigation

import android.content.Intent
import com.cysabex.R
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.samples.vision.barcodereader.BarcodeCaptureActivity
import com.google.android.gms.vision.barcode.Barcode
import etr.android.reamp.navigation.Navigation
import etr.android.reamp.navigation.NavigationUnit

class BarcodeReaderNavigationUnit : NavigationUnit<Barcode>() {

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, BarcodeCaptureActivity::class.java)
        // The key is a plain string, so it must match the spelling BarcodeCaptureActivity looks
        // up.
        intent.putExtra("AutoFocus", true)
        navigation.activity.startActivityForResult(intent, RC_BARCODE_CAPTURE)
        navigation.activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)

    }

    /**
     * Returns the scanned barcode only when the request code is RC_BARCODE_CAPTURE, the status is
     * SUCCESS and data is non-null. A cancelled scan or another request's result falls through to
     * an empty Barcode rather than null.
     */
    override fun getNavigationResult(navigation: Navigation, requestCode: Int, resultCode: Int, data: Intent?): Barcode {
        if (requestCode == RC_BARCODE_CAPTURE) {

            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    return data.getParcelableExtra<Barcode>(BarcodeCaptureActivity.BarcodeObject)
                }

            }
        }

        return Barcode()
    }

    companion object {

        /**
         * Only a result carrying this code counts as a scan; one with, for example, code 9002
         * yields an empty Barcode.
         */
        const val RC_BARCODE_CAPTURE = 9001
    }
}
