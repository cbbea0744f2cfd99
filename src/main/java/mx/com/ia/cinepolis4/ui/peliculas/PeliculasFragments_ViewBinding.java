/*
 * Looks up the billboard fragment's views by id and stores them in PeliculasFragments' fields: the
 * slider and its indicator, the ViewPager2, retry button, main and error containers, empty-movies
 * layout, error text, app bar and swipe refresh. unbind nulls the same ten fields again.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.appbar.AppBarLayout;

import mx.com.ia.cinepolis4.R;

/**
 * ButterKnife binding: looks the views up into the fields and sends their clicks to the bound
 * methods. unbind clears both.
 */
public class PeliculasFragments_ViewBinding implements Unbinder {
  private PeliculasFragments target;

  public PeliculasFragments_ViewBinding(final PeliculasFragments target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has another type. The
    // quoted field name is used in that message.
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'mPagerIndicator'", PagerIndicator.class);
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mSlider'", SliderLayout.class);
    target.mViewSlider = Utils.findRequiredViewAsType(source, R.id.view_slider, "field 'mViewSlider'", ViewPager2.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'btnRetry'", Button.class);
    // mainContainer comes from R.id.container.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mainContainer'", FrameLayout.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", RelativeLayout.class);
    // clEmptyMovies comes from R.id.empty_movies and must be a ConstraintLayout.
    target.clEmptyMovies = Utils.findRequiredViewAsType(source, R.id.empty_movies, "field 'clEmptyMovies'", ConstraintLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PeliculasFragments target = this.target;
    // A second unbind throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after unbinding.
    target.mPagerIndicator = null;
    target.mSlider = null;
    target.mViewSlider = null;
    target.btnRetry = null;
    target.mainContainer = null;
    target.errorContainer = null;
    target.clEmptyMovies = null;
    target.errorText = null;
    target.appBarLayout = null;
    target.swipeRefresh = null;
  }
}
