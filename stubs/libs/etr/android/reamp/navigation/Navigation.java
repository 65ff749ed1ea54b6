/*
 * Stand-in for the unserved library etr.android.reamp (navigation): a presenter's way to other
 * screens. It holds the activity of the presenter's view; open() lets a NavigationUnit start its
 * screen from it, close() finishes it, and getData()/getResult() let a unit read what its screen
 * was started with or returned. Opening and closing run on the main thread.
 */
package etr.android.reamp.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Navigation {

    private final Activity activity;

    public Navigation(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void open(final NavigationUnit<?> unit) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                unit.navigate(Navigation.this);
            }
        });
    }

    public void close() {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    /** What the unit reads from the intent that started this activity. */
    public <T> T getData(NavigationUnit<T> unit) {
        return unit.getNavigationData(this);
    }

    /** What the unit reads from a result delivered to this activity. */
    public <T> T getResult(NavigationUnit<T> unit, int requestCode, int resultCode, Intent data) {
        return unit.getNavigationResult(this, requestCode, resultCode, data);
    }

    private static void onMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
