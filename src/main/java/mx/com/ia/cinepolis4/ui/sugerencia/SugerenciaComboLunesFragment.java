/*
 * Shows the Monday combo suggestion with three views: a progress bar, the combo image and an error
 * text. The presenter drives them through the view callbacks, and each callback sets the views so
 * that the one state it shows is visible. Each onResume starts both loads again, so coming back to
 * the fragment repeats them.
 */
package mx.com.ia.cinepolis4.ui.sugerencia;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesModel;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesPresenter;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesView;

/**
 * Monday combo suggestion. It makes sure the selected cinema's product database and the food
 * routes are loaded, then shows the combo; a failure shows its message instead.
 */
public class SugerenciaComboLunesFragment extends BaseFragment<ComboLunesModel, ComboLunesView, ComboLunesPresenter>
        implements ComboLunesView {

    private ProgressBar progressBar;
    private ImageView ivComboLunes;
    private TextView tvError;

    public static SugerenciaComboLunesFragment newInstance() {
        return new SugerenciaComboLunesFragment();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress_combo_lunes);
        ivComboLunes = view.findViewById(R.id.iv_combo_lunes);
        tvError = view.findViewById(R.id.tv_combo_lunes_error);
        // The image and the error stay hidden until the presenter reports a result; the layout
        // decides whether the progress bar starts visible.
        ivComboLunes.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * Both loads start once the view is attached to the presenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so a return to this screen loads again.
        getPresenter().getRutes();
        getPresenter().getDataBase();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_sugerencia_combo_lunes;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected ComboLunesModel createPresentationModel() {
        return new ComboLunesModel();
    }

    @Override
    public void showLoadingComboLunes() {
        // A new load clears the message left by an earlier failure.
        tvError.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showImageComboLunes() {
        // Showing the image also hides the progress bar and the error, so it does not depend on
        // hideLoading being called.
        progressBar.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
        ivComboLunes.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorComboLunes(String message) {
        // A failure hides the image as well, so an earlier success does not stay on screen beside
        // the message.
        progressBar.setVisibility(View.GONE);
        ivComboLunes.setVisibility(View.GONE);
        tvError.setText(message);
        tvError.setVisibility(View.VISIBLE);
    }
}
