/*
 * Stand-in for the unserved library etr.android.reamp (navigation): one destination. navigate()
 * starts its screen from the Navigation's activity; a unit that passes data reads it back in
 * getNavigationData(), and a unit started for a result reads the result in getNavigationResult().
 * T is the type of that data or result.
 */
package etr.android.reamp.navigation;

import android.content.Intent;

public abstract class NavigationUnit<T> {

    public abstract void navigate(Navigation navigation);

    /** The data the current screen was opened with; none unless the unit overrides this. */
    public T getNavigationData(Navigation navigation) {
        return null;
    }

    /** The result a started screen returned; none unless the unit overrides this. */
    public T getNavigationResult(Navigation navigation, int requestCode, int resultCode, Intent data) {
        return null;
    }
}
