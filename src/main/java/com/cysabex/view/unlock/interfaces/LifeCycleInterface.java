/*
 * Receives activity pause, resume and user-interaction events, each with the activity concerned;
 * AppLock implements it to time its PIN lock.
 */
package com.cysabex.view.unlock.interfaces;

import android.app.Activity;

public interface LifeCycleInterface {

    void onActivityPaused(Activity activity);
    void onActivityResumed(Activity activity);
    void onActivityUserInteraction(Activity activity);
}
