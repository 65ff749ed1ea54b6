/*
 * Stand-in for the unserved library etr.android.reamp (MVP): a fragment that is the view of its
 * presenter. onCreate finds the kept presenter or makes one (onCreatePresenter /
 * onCreateStateModel); the view is connected from onStart to onStop; onActivityResult goes to the
 * presenter's onResult.
 */
package etr.android.reamp.mvp;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import etr.android.reamp.navigation.Navigation;

public abstract class ReampFragment<P extends ReampPresenter<SM>, SM extends SerializableStateModel>
        extends Fragment implements ReampView<SM>, PresenterKeeper.Factory<SM> {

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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keeper.obtain(savedInstanceState, this, new Navigation(requireActivity()), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        keeper.connect(this);
    }

    @Override
    public void onStop() {
        keeper.disconnect(this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        keeper.save(outState);
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        keeper.release(activity != null && activity.isChangingConfigurations());
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().onResult(requestCode, resultCode, data);
    }
}
