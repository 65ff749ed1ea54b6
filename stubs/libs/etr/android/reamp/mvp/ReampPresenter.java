/*
 * Stand-in for the unserved library etr.android.reamp (MVP): the presenter of one screen. It is
 * made once per screen and kept, with its state model, across the re-creation of its view
 * (see PresenterKeeper). The view is connected while it is started: sendStateModel() hands the
 * state model to a connected view on the main thread, and a view that connects again gets it at
 * once. Navigation starts other screens from the view's activity.
 */
package etr.android.reamp.mvp;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import etr.android.reamp.navigation.Navigation;

public abstract class ReampPresenter<SM extends SerializableStateModel> {

    private volatile SM stateModel;
    private volatile ReampView<SM> view;
    private volatile Navigation navigation;
    private volatile boolean connected;
    private Handler mainHandler;

    private final Runnable deliverStateModel = new Runnable() {
        @Override
        public void run() {
            deliverStateModel();
        }
    };

    public SM getStateModel() {
        return stateModel;
    }

    void setStateModel(SM stateModel) {
        this.stateModel = stateModel;
    }

    /**
     * The latest view that attached. It stays set while the view is stopped or being re-created,
     * so work finishing in the background can still reach its context.
     */
    public ReampView<SM> getView() {
        return view;
    }

    public Navigation getNavigation() {
        return navigation;
    }

    /**
     * Hands the state model to the view if it is connected: at once on the main thread, otherwise
     * posted to it. A view that is not connected gets the state when it connects.
     */
    public void sendStateModel() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliverStateModel();
        } else {
            mainHandler().post(deliverStateModel);
        }
    }

    /** Called once, after the presenter got its state model, view and navigation. */
    public void onPresenterCreated() {
    }

    /** Called once, when its screen is gone for good (not for a configuration change). */
    public void onDestroyPresenter() {
    }

    /** Called when the view starts; the base form calls onConnect(). */
    public void onConnect(ReampView<SM> view) {
        onConnect();
    }

    public void onConnect() {
    }

    /** Called when the view stops; the base form calls onDisconnect(). */
    public void onDisconnect(ReampView<SM> view) {
        onDisconnect();
    }

    public void onDisconnect() {
    }

    /** Result of a screen started for a result from this presenter's activity. */
    public void onResult(int requestCode, int resultCode, Intent data) {
    }

    void attach(ReampView<SM> view, Navigation navigation) {
        this.view = view;
        this.navigation = navigation;
    }

    void connect(ReampView<SM> view) {
        this.view = view;
        connected = true;
        onConnect(view);
        deliverStateModel();
    }

    void disconnect(ReampView<SM> view) {
        onDisconnect(view);
        connected = false;
    }

    private void deliverStateModel() {
        ReampView<SM> current = view;
        if (connected && current != null && stateModel != null) {
            current.onStateChanged(stateModel);
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
