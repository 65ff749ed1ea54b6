/*
 * Stand-in for the unserved library com.google.android.gms.samples.vision.barcodereader (a camera
 * barcode reader): a camera is a device, so this activity scans nothing. It returns at once the
 * code it was given, as a QR-code Barcode under BarcodeObject with CommonStatusCodes.SUCCESS, and
 * cancels when it was given none. The code comes from its intent (EXTRA_CODE) or from setCode,
 * which a test or a run calls; the app calls neither. It has no layout or resources of its own.
 */
package com.google.android.gms.samples.vision.barcodereader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;

public class BarcodeCaptureActivity extends Activity {

    /** Key of the Barcode in the result intent. */
    public static final String BarcodeObject = "Barcode";

    /** Key of a code given in the starting intent. */
    public static final String EXTRA_CODE = "com.google.android.gms.samples.vision.barcodereader.CODE";

    private static volatile String givenCode;

    /** The code every later start returns, until it is set again (null: cancel). */
    public static void setCode(String code) {
        givenCode = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra(EXTRA_CODE);
        if (code == null) {
            code = givenCode;
        }
        // Unlike the sample activity, which opens a camera preview and reads its AutoFocus and
        // UseFlash extras, this stub ignores every extra except EXTRA_CODE and finishes without
        // showing anything.
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            Barcode barcode = new Barcode();
            barcode.format = Barcode.QR_CODE;
            barcode.valueFormat = Barcode.TEXT;
            barcode.rawValue = code;
            barcode.displayValue = code;
            setResult(CommonStatusCodes.SUCCESS, new Intent().putExtra(BarcodeObject, barcode));
        }
        finish();
    }
}
