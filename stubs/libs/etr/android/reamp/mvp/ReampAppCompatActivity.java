/*
 * Stand-in for the unserved library etr.android.reamp (MVP): an AppCompat activity that is the view
 * of its presenter. onCreate finds the kept presenter or makes one (onCreatePresenter /
 * onCreateStateModel); the view is connected from onStart to onStop; results of screens started for
 * a result are handed to the presenters of this activity and of its fragments (onResult).
 */
package etr.android.reamp.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import etr.android.reamp.navigation.Navigation;

public abstract class ReampAppCompatActivity<P extends ReampPresenter<SM>, SM extends SerializableStateModel>
        extends AppCompatActivity implements ReampView<SM>, PresenterKeeper.Factory<SM> {

    /** Request codes above 16 bits are the fragments' own, which super hands to them. */
    private static final int FRAGMENT_REQUEST_CODES = 0xffff0000;

    private final PresenterKeeper<SM> keeper = new PresenterKeeper<>();

    @Override
    public abstract ReampPresenter<SM> onCreatePresenter();

    @Override
    public abstract SM onCreateStateModel();

    @SuppressWarnings("unchecked")
    public P getPresenter() {
        return (P) keeper.presenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keeper.obtain(savedInstanceState, this, new Navigation(this), this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        keeper.connect(this);
    }

    @Override
    protected void onStop() {
        keeper.disconnect(this);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        keeper.save(outState);
    }

    @Override
    protected void onDestroy() {
        keeper.release(isChangingConfigurations());
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & FRAGMENT_REQUEST_CODES) != 0) {
            return;
        }
        getPresenter().onResult(requestCode, resultCode, data);
        forwardResult(getSupportFragmentManager(), requestCode, resultCode, data);
    }

    /** The fragments' presenters get the results of screens their presenters started from here. */
    @SuppressWarnings("deprecation")
    private static void forwardResult(FragmentManager fragmentManager, int requestCode, int resultCode, Intent data) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            if (fragment instanceof ReampFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
            forwardResult(fragment.getChildFragmentManager(), requestCode, resultCode, data);
        }
    }
}
