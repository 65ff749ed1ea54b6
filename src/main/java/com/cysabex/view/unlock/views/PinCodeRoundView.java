/*
 * Shows PIN progress as a row of ring-shaped dots built in code. setPinLength creates one oval
 * GradientDrawable per digit inside the inflated container, and refresh fills the first dots by
 * setting their colour. mCurrentLength keeps the progress, so a later setPinLength shows the same
 * count. Until setPinLength runs there are no dots, and refresh only stores the count.
 */
package com.cysabex.view.unlock.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.cysabex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of pinLength dots; the first dots are filled, one for each digit typed.
 */
public class PinCodeRoundView extends RelativeLayout {

    private Context mContext;
    private LinearLayout mRoundContainer;
    /**
     * The drawables are kept next to the views so refresh can recolour the dots without looking
     * them up.
     */
    private List<GradientDrawable> mRounds = new ArrayList<>();
    private int mCurrentLength;

    public PinCodeRoundView(Context context) {
        this(context, null);
    }

    public PinCodeRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinCodeRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initializeView();
    }

    private void initializeView() {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_round_pin_code, this);
        mRoundContainer = view.findViewById(R.id.pin_code_round_container);
    }

    /**
     * Builds one empty dot per digit; the dots already filled stay filled.
     */
    public void setPinLength(int pinLength) {
        Resources resources = getResources();
        int size = resources.getDimensionPixelSize(R.dimen.pin_code_round_size);
        int margin = resources.getDimensionPixelSize(R.dimen.pin_code_round_margin);
        int stroke = resources.getDimensionPixelSize(R.dimen.pin_code_round_stroke);

        // The old dots are removed first, so a second call changes the number of dots instead of
        // adding more.
        mRoundContainer.removeAllViews();
        mRounds.clear();
        for (int i = 0; i < pinLength; i++) {
            GradientDrawable round = new GradientDrawable();
            round.setShape(GradientDrawable.OVAL);
            // The stroke draws the empty ring; refresh sets only the fill.
            round.setStroke(stroke, ContextCompat.getColor(mContext, R.color.pin_code_round));

            View roundView = new View(mContext);
            roundView.setBackground(round);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            mRoundContainer.addView(roundView, params);
            mRounds.add(round);
        }
        refresh(mCurrentLength);
    }

    /**
     * Fills the first characters dots with the ring's colour and empties the others.
     */
    public void refresh(int characters) {
        mCurrentLength = characters;
        int fullColor = ContextCompat.getColor(mContext, R.color.pin_code_round);
        for (int i = 0; i < mRounds.size(); i++) {
            // With 4 dots and characters 2, dots 0 and 1 get fullColor and dots 2 and 3 turn
            // transparent. 0 empties them all, and a count above the number of dots fills them
            // all.
            mRounds.get(i).setColor(i < characters ? fullColor : Color.TRANSPARENT);
        }
    }
}
