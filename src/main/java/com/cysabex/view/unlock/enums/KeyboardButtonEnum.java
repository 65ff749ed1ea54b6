/*
 * Defines the eleven PIN pad keys and the value each key carries.
 */
package com.cysabex.view.unlock.enums;

/**
 * Keys of the PIN keyboard. A digit key's value is the digit itself; clear carries -1, which is
 * no digit.
 */
public enum KeyboardButtonEnum {

    /**
     * The declaration order must match BUTTON_IDS in KeyboardView, which tags its i-th key with
     * values()[i].
     */
    BUTTON_0(0),
    BUTTON_1(1),
    BUTTON_2(2),
    BUTTON_3(3),
    BUTTON_4(4),
    BUTTON_5(5),
    BUTTON_6(6),
    BUTTON_7(7),
    BUTTON_8(8),
    BUTTON_9(9),
    BUTTON_CLEAR(-1);

    private int mButtonValue;

    KeyboardButtonEnum(int value) {
        this.mButtonValue = value;
    }

    public int getButtonValue() {
        return mButtonValue;
    }
}
