/*
 * Stand-in for the unserved library etr.android.reamp (MVP): keeps a screen's presenter across the
 * re-creation of its view. Each view holds one keeper; the presenter is stored under an id that
 * the view saves in its instance state, so the re-created view finds the same presenter (and its
 * state model) again. The state model is also saved, serialized, for a view re-created in a new
 * process, where a new presenter then starts from it.
 */
package etr.android.reamp.mvp;

import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import etr.android.reamp.navigation.Navigation;

final class PresenterKeeper<SM extends SerializableStateModel> {

    interface Factory<SM extends SerializableStateModel> {
        ReampPresenter<SM> onCreatePresenter();

        SM onCreateStateModel();
    }

    private static final String KEY_ID = "etr.android.reamp.PRESENTER_ID";
    private static final String KEY_STATE_MODEL = "etr.android.reamp.STATE_MODEL";
    /** A bigger state model is not put in the saved state, which has to fit a binder transaction. */
    private static final int MAX_SAVED_STATE_BYTES = 256 * 1024;

    private static final Map<String, ReampPresenter<?>> KEPT = new HashMap<>();

    private String id;
    private ReampPresenter<SM> presenter;

    /**
     * Returns the presenter kept under the id saved in savedInstanceState, or makes a new one
     * (calling onPresenterCreated once it has its state model, view and navigation).
     */
    @SuppressWarnings("unchecked")
    ReampPresenter<SM> obtain(Bundle savedInstanceState, ReampView<SM> view, Navigation navigation,
                              Factory<SM> factory) {
        String savedId = savedInstanceState == null ? null : savedInstanceState.getString(KEY_ID);
        synchronized (KEPT) {
            presenter = savedId == null ? null : (ReampPresenter<SM>) KEPT.get(savedId);
        }
        boolean created = presenter == null;
        if (created) {
            id = UUID.randomUUID().toString();
            presenter = factory.onCreatePresenter();
            SM restored = readStateModel(savedInstanceState);
            presenter.setStateModel(restored != null ? restored : factory.onCreateStateModel());
            synchronized (KEPT) {
                KEPT.put(id, presenter);
            }
        } else {
            id = savedId;
        }
        presenter.attach(view, navigation);
        if (created) {
            presenter.onPresenterCreated();
        }
        return presenter;
    }

    ReampPresenter<SM> presenter() {
        return presenter;
    }

    void connect(ReampView<SM> view) {
        presenter.connect(view);
    }

    void disconnect(ReampView<SM> view) {
        presenter.disconnect(view);
    }

    void save(Bundle outState) {
        outState.putString(KEY_ID, id);
        byte[] stateModel = writeStateModel(presenter.getStateModel());
        if (stateModel != null) {
            outState.putByteArray(KEY_STATE_MODEL, stateModel);
        }
    }

    /** Ends the presenter unless the view is only being re-created for a configuration change. */
    void release(boolean changingConfigurations) {
        if (changingConfigurations || presenter == null) {
            return;
        }
        synchronized (KEPT) {
            KEPT.remove(id);
        }
        presenter.onDestroyPresenter();
    }

    private static byte[] writeStateModel(SerializableStateModel stateModel) {
        if (stateModel == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(stateModel);
            out.close();
            return bytes.size() <= MAX_SAVED_STATE_BYTES ? bytes.toByteArray() : null;
        } catch (IOException | RuntimeException e) {
            // A state model holding something not serializable is not saved.
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private SM readStateModel(Bundle savedInstanceState) {
        byte[] bytes = savedInstanceState == null ? null : savedInstanceState.getByteArray(KEY_STATE_MODEL);
        if (bytes == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            return (SM) in.readObject();
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
