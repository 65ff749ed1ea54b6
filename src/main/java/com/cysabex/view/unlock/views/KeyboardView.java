/*
 * Inflates view_keyboard into itself, finds the eleven keys and tags each key with its
 * KeyboardButtonEnum, so a click can be turned back into a key from the view alone.
 * setKeyboardButtonClickedListener gives one listener both to this view's own click handling and
 * to every key. onInterceptTouchEvent cuts the keys off while the view is disabled.
 */
package com.cysabex.view.unlock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.cysabex.R;
import com.cysabex.view.unlock.enums.KeyboardButtonEnum;
import com.cysabex.view.unlock.interfaces.KeyboardButtonClickedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * PIN pad of KeyboardButtonViews. A click on a key reports its KeyboardButtonEnum through
 * onKeyboardClick; the key's ripple then reports onRippleAnimationEnd to the same listener.
 */
public class KeyboardView extends RelativeLayout implements View.OnClickListener {

    /**
     * Key ids in the order of KeyboardButtonEnum.values(): digits 0 to 9, then clear.
     */
    private static final int[] BUTTON_IDS = {
            R.id.pin_code_button_0, R.id.pin_code_button_1, R.id.pin_code_button_2,
            R.id.pin_code_button_3, R.id.pin_code_button_4, R.id.pin_code_button_5,
            R.id.pin_code_button_6, R.id.pin_code_button_7, R.id.pin_code_button_8,
            R.id.pin_code_button_9, R.id.pin_code_button_clear
    };

    private Context mContext;
    private KeyboardButtonClickedListener mKeyboardButtonClickedListener;
    private List<KeyboardButtonView> mButtons = new ArrayList<>();

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initializeView();
    }

    private void initializeView() {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_keyboard, this);

        KeyboardButtonEnum[] values = KeyboardButtonEnum.values();
        // i indexes BUTTON_IDS and values() alike, so both must have the same length and order.
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            KeyboardButtonView button = view.findViewById(BUTTON_IDS[i]);
            button.setTag(values[i]);
            // The button passes its touches to its own onTouchEvent, so this listener sees the click
            // before the ripple inside the button sees it.
            button.setOnClickListener(this);
            mButtons.add(button);
        }
    }

    /**
     * The keys are found in the constructor, so the listener can be set any time after
     * construction. While it is null, onClick does nothing.
     */
    public void setKeyboardButtonClickedListener(KeyboardButtonClickedListener keyboardButtonClickedListener) {
        mKeyboardButtonClickedListener = keyboardButtonClickedListener;
        for (KeyboardButtonView button : mButtons) {
            button.setOnButtonClickListener(keyboardButtonClickedListener);
        }
    }

    @Override
    public void onClick(View v) {
        if (mKeyboardButtonClickedListener != null) {
            // The tag set in initializeView is this key's enum value.
            mKeyboardButtonClickedListener.onKeyboardClick((KeyboardButtonEnum) v.getTag());
        }
    }

    /**
     * A disabled keyboard (lock timeout) keeps every touch from its keys.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends the touches to this view's own handling, so none reaches a key;
        // when the view is enabled, the default interception decides.
        return !isEnabled() || super.onInterceptTouchEvent(ev);
    }
}
