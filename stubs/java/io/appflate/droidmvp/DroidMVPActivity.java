package io.appflate.droidmvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for droidmvp's DroidMVPActivity: an AppCompatActivity that runs field injection and
 * creates its presenter and presentation model in onCreate, attaches itself to the presenter in
 * onStart and detaches in onStop (see DroidMVPViewDelegate).
 */
public abstract class DroidMVPActivity<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        extends AppCompatActivity implements DroidMVPView {

    private final DroidMVPViewDelegate<M, V, P> mvpDelegate = new DroidMVPViewDelegate<M, V, P>() {
        @Override
        protected P createPresenter() {
            return DroidMVPActivity.this.createPresenter();
        }

        @Override
        protected M createPresentationModel() {
            return DroidMVPActivity.this.createPresentationModel();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        performFieldInjection();
        mvpDelegate.onCreate(this, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onStart() {
        super.onStart();
        mvpDelegate.onStart((V) this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mvpDelegate.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvpDelegate.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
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
