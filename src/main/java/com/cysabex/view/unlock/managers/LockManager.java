/*
 * Process-wide singleton that only switches AppLock on for a given unlock screen; the instance
 * itself holds no state.
 */
package com.cysabex.view.unlock.managers;

import android.content.Context;

import com.cysabex.view.unlock.UnlockActivity;

/**
 * Entry point of the app lock. AppLock's own getInstance synchronizes on this class too.
 */
public class LockManager {

    private static LockManager mInstance;

    private LockManager() {
    }

    /**
     * @return A singleton instance of LockManager
     */
    public static LockManager getInstance() {
        // The whole check and creation run under the class lock, so two threads cannot build two
        // instances.
        synchronized (LockManager.class) {
            if (mInstance == null) {
                mInstance = new LockManager();
            }
        }
        return mInstance;
    }

    /**
     * Makes AppLock the lifecycle listener of every LoggedActivity, so a resumed logged screen opens
     * activityClass once the passcode is set and the timeout has passed.
     */
    public void enableAppLock(Context context, Class<UnlockActivity> activityClass) {
        AppLock.getInstance(activityClass).enable();
    }
}
