/*
 * Stand-in for the unserved library etr.android.reamp (MVP): what a presenter sees of its screen
 * (an activity or a fragment). While connected, the view gets onStateChanged after every
 * sendStateModel() of its presenter and once more on each reconnect.
 */
package etr.android.reamp.mvp;

import android.content.Context;

public interface ReampView<SM extends SerializableStateModel> {

    /** Called on the main thread with the presenter's current state model. */
    void onStateChanged(SM stateModel);

    Context getContext();
}
