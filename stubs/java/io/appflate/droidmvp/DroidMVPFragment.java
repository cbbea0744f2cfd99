package io.appflate.droidmvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for droidmvp's DroidMVPFragment: a Fragment that runs field injection and creates its
 * presenter and presentation model in onCreate, attaches itself to the presenter in onStart and
 * detaches in onStop (see DroidMVPViewDelegate).
 */
public abstract class DroidMVPFragment<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        extends Fragment implements DroidMVPView {

    private final DroidMVPViewDelegate<M, V, P> mvpDelegate = new DroidMVPViewDelegate<M, V, P>() {
        @Override
        protected P createPresenter() {
            return DroidMVPFragment.this.createPresenter();
        }

        @Override
        protected M createPresentationModel() {
            return DroidMVPFragment.this.createPresentationModel();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        performFieldInjection();
        mvpDelegate.onCreate(this, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onStart() {
        super.onStart();
        mvpDelegate.onStart((V) this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mvpDelegate.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mvpDelegate.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvpDelegate.onSaveInstanceState(outState);
    }

    protected P getPresenter() {
        return mvpDelegate.getPresenter();
    }

    /** Field injection (Dagger), run in onCreate before createPresenter and createPresentationModel. */
    protected abstract void performFieldInjection();

    protected abstract P createPresenter();

    /** Called in onCreate only when no presentation model was kept in the saved state. */
    protected abstract M createPresentationModel();
}
