/*
 * Puts the app behind a PIN screen after a period of inactivity. One shared instance is registered
 * as the listener of LoggedActivity through enable. Through PinInteractor, it records a
 * last-active time whenever a logged-in activity other than the unlock screen pauses, sees user
 * interaction, or resumes without locking. On each resume it compares the current time with that
 * stored time. If a passcode is set and the timeout has passed, or no positive time was stored, it
 * starts the unlock activity in PIN mode as a new task.
 */
package com.cysabex.view.unlock.managers;

import android.app.Activity;
import android.content.Intent;

import com.cysabex.CysaBexApplication;
import com.cysabex.domain.interactor.PinInteractor;
import com.cysabex.view.mvp.logged.LoggedActivity;
import com.cysabex.view.unlock.UnlockActivity;
import com.cysabex.view.unlock.interfaces.LifeCycleInterface;

import javax.inject.Inject;

public class AppLock implements LifeCycleInterface {

    public static final String EXTRA_TYPE = "type";
    public static final int UNLOCK_PIN = 1;
    private static AppLock mInstance;
    /**
     * Ten seconds (10 * 1000 ms) of allowed inactivity before a resume shows the lock screen.
     */
    private static final long DEFAULT_TIMEOUT = 10 * 1000;

    @Inject
    PinInteractor pinInteractor;

    private Class<UnlockActivity> mActivityClass;

    private AppLock(Class<UnlockActivity> activityClass){
        // Fills pinInteractor from the Dagger component; shouldLockScreen and every callback use
        // it, so this must run before enable registers the instance.
        CysaBexApplication.Companion.getPresenterUtilityComponent().inject(this);

        mActivityClass = activityClass;
    }

    /**
     * Create a new instance of the AppLock or get the current one
     *
     * @return A singleton instance of AppLock
     */
    public static AppLock getInstance(Class<UnlockActivity> activityClass) {
        // Synchronizes on LockManager's class object; once the instance exists, the activityClass
        // of later calls is ignored.
        synchronized (LockManager.class) {
            if (mInstance == null) {
                mInstance = new AppLock(activityClass);
            }
        }
        return mInstance;
    }

    /**
     * Enable App lock management
     */
    void enable() {
        LoggedActivity.Companion.setListener(this);
    }

    /**
     * Disable App lock management
     */
    void disable() {
        LoggedActivity.Companion.clearListeners();
    }

    /**
     * Get Activity Timeout in milliseconds
     *
     */
    public long getTimeout() {
        return DEFAULT_TIMEOUT;
    }

    private boolean shouldLockScreen(Activity activity) {
        // An unlock screen already in PIN mode never asks for another lock, so resuming it does
        // not launch a second one.
        if (activity instanceof UnlockActivity) {
            UnlockActivity lockStandardPasscodeActivity = (UnlockActivity) activity;
            if (lockStandardPasscodeActivity.getType() == AppLock.UNLOCK_PIN) {
                return false;
            }
        }

        if (!pinInteractor.isPasscodeSet()) {
            return false;
        }

        boolean enabled = true;
        long lastActive = pinInteractor.getLastActiveMillis();
        long now = System.currentTimeMillis();
        long elapsedTime = now - lastActive;
        long currentTimeout = getTimeout();
        // Example: a last-active time 5,000 ms ago is within 10,000, so there is no lock; 12,000
        // ms ago, or a stored value of 0 or less, locks.
        if (lastActive > 0 && (elapsedTime <= currentTimeout)) {
            enabled = false;
        }
        return enabled;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String className = activity.getClass().getName();
        if (isLockedActivity(activity)) {
            pinInteractor.setLastActiveMillis();
        }
    }

    @Override
    public void onActivityUserInteraction(Activity activity) {
        if (isLockedActivity(activity)) {
            pinInteractor.setLastActiveMillis();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String className = activity.getClass().getName();
        if (shouldLockScreen(activity)) {

            Intent i = new Intent(activity.getApplicationContext(), mActivityClass);
            i.putExtra(EXTRA_TYPE, UNLOCK_PIN);
            // Starting an activity from the application context rather than an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getApplication().startActivity(i);
        } else {
            // Refreshing the time on an unlocked resume makes the timeout count from this resume
            // as well.
            if (isLockedActivity(activity)) {
                pinInteractor.setLastActiveMillis();
            }
        }
    }

    private boolean isLockedActivity(Activity activity) {
        // Only logged-in activities that are not the unlock screen update the last-active time.
        return !(activity instanceof UnlockActivity) && (activity instanceof LoggedActivity);
    }
}
