/*
 * Stand-in for the unserved library etr.android.reamp (MVP): a one-shot value a presenter puts in
 * its state model for the view. The view asks hasAction() and takes the value with get(), which
 * hands it out once, so a state model sent again (or on reconnect) does not repeat the event.
 */
package etr.android.reamp.mvp;

import java.io.Serializable;

public class Action<T> implements Serializable {

    private T value;
    private boolean pending;

    public Action() {
    }

    /** Stores the value; it stays pending until get() takes it. */
    public synchronized void set(T value) {
        this.value = value;
        this.pending = true;
    }

    /** True while a value set by set() has not been taken by get(). */
    public synchronized boolean hasAction() {
        return pending;
    }

    /** Takes the pending value: a second call, or a call with nothing pending, returns null. */
    public synchronized T get() {
        T taken = value;
        value = null;
        pending = false;
        return taken;
    }
}
