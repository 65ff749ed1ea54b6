/*
 * Callbacks for keyboard button views: a pressed key, identified by its enum value, and the end of
 * a ripple tap.
 */
package com.cysabex.view.unlock.interfaces;

import com.cysabex.view.unlock.enums.KeyboardButtonEnum;

public interface KeyboardButtonClickedListener {

    void onKeyboardClick(KeyboardButtonEnum keyboardButtonEnum);

    void onRippleAnimationEnd();
}
