/*
 * Custom keypad button that inflates its layout into itself and fills it from XML attributes: a
 * main label, a long label, an icon, and whether the ripple layer shows. Each of those child views
 * is made visible only when its attribute is present. Clicks on the ripple layer go to the
 * listener given through setOnButtonClickListener. Touch events passing through this layout also
 * reach its own onTouchEvent while its children still receive them.
 */
package com.cysabex.view.unlock.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cysabex.R;
import com.cysabex.view.unlock.interfaces.KeyboardButtonClickedListener;

public class KeyboardButtonView extends RelativeLayout {

    private FrameLayout mRippleView;
    private Context mContext;
    private KeyboardButtonClickedListener mKeyboardButtonClickedListener;

    public KeyboardButtonView(Context context) {
        this(context, null);
    }

    public KeyboardButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initializeView(attrs, defStyleAttr);
    }

    private void initializeView(AttributeSet attrs, int defStyleAttr) {
        // With no attributes, or in the layout editor, nothing is inflated and mRippleView stays
        // null, so the button shows no content.
        if (attrs == null || isInEditMode()) {
            return;
        }

        // obtain the styled attributes from the theme
        Resources.Theme theme = mContext.getTheme();
        // Attributes are read by index into the KeyboardButtonView styleable array, so the indices
        // below must follow its attribute order; showRipple defaults to true when unset.
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.KeyboardButtonView, defStyleAttr, 0);

        // extract styling attributes
        String buttonString = a.getString(3);
        String longButtonString = a.getString(1);
        Drawable buttonDrawable = a.getDrawable(0);
        boolean showRipple = a.getBoolean(2, true);
        // The TypedArray goes back to its pool here, so every read from it must come before this
        // call.
        a.recycle();

        // inflate the button
        KeyboardButtonView keyboardButtonView = (KeyboardButtonView) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_keyboard_button, this);

        // Inflating with this view as root attaches the layout and returns this view, so the
        // lookups below search its new children.
        if (buttonString != null) {
            TextView itemIcon = (TextView) keyboardButtonView.findViewById(R.id.keyboard_button_textview);

            if (itemIcon != null) {
                itemIcon.setText(buttonString);
                itemIcon.setVisibility(View.VISIBLE);
            }
        }

        if (longButtonString != null) {
            TextView longItemIcon = (TextView) keyboardButtonView.findViewById(R.id.keyboard_button_long_textview);

            if (longItemIcon != null) {
                longItemIcon.setText(longButtonString);
                longItemIcon.setVisibility(View.VISIBLE);
            }
        }

        if (buttonDrawable != null) {
            ImageView imageView = keyboardButtonView.findViewById(R.id.keyboard_button_imageview);

            if (imageView != null) {
                imageView.setImageDrawable(buttonDrawable);
                imageView.setVisibility(View.VISIBLE);
            }
        }

        mRippleView = keyboardButtonView.findViewById(R.id.pin_code_keyboard_button_ripple);

        // setOnButtonClickListener must have been called before the first click, since the handler
        // calls the listener with no check; a click reports onRippleAnimationEnd, not
        // onKeyboardClick.
        mRippleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mKeyboardButtonClickedListener.onRippleAnimationEnd();
            }
        });

        // With showRipple false the ripple layer is hidden but still takes up its space in the
        // layout.
        if (mRippleView != null && !showRipple) {
            mRippleView.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnButtonClickListener(KeyboardButtonClickedListener listener) {
        mKeyboardButtonClickedListener = listener;
    }

    /**
     * Passes touch events to this view's own onTouchEvent without intercepting them from the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means this layout never takes the gesture, so children keep receiving
        // events after its own handler has seen them.
        this.onTouchEvent(ev);
        return false;
    }
}
