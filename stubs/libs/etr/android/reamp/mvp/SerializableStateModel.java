/*
 * Stand-in for the unserved library etr.android.reamp (MVP): base class of every screen's state
 * model. A state model lives in its presenter; being Serializable, it is also written into the
 * view's saved state so that a screen re-created in a new process starts from it.
 */
package etr.android.reamp.mvp;

import java.io.Serializable;

public abstract class SerializableStateModel implements Serializable {
}
