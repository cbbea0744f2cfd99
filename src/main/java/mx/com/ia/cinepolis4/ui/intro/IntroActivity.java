/*
 * Runs a paged tutorial with a dot indicator, a next button and a skip link, then hands off to the
 * geolocation flow of its base class. Page changes from swipes, taps or the button all reach
 * onPageSelected, which redraws the dots and relabels the controls. Ending or skipping disables
 * both controls and calls startGeolocation. The callbacks below then continue start-up: a
 * completed geolocation and a city lookup error both go on to consultaConfiguracion, while
 * startCityActivity opens the city selection instead.
 */
package mx.com.ia.cinepolis4.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import mx.com.ia.cinepolis.core.models.api.responses.VersionsResponse;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationModel;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationPresenter;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationView;
import mx.com.ia.cinepolis4.ui.base.geolocation.LocationBaseActivityMVP;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.intro.adapter.IntroViewPagerAdapter;

/**
 * Tutorial shown on the first launch. Its pages introduce the app; when the user ends or skips
 * it, start-up goes on as from the splash: the user's city is located and home opens (or the
 * city selection, when no city is found).
 */
public class IntroActivity extends
        LocationBaseActivityMVP<BaseGeolocationModel, BaseGeolocationView, BaseGeolocationPresenter> implements
        BaseGeolocationView {

    private ViewPager viewPager;
    private LinearLayout dots;
    private Button next;
    private TextView skip;
    private IntroViewPagerAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_intro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.vp_intro);
        dots = findViewById(R.id.ll_dots);
        next = findViewById(R.id.btn_next);
        skip = findViewById(R.id.tv_skip);

        // The adapter must exist before updateIndicator runs, because the number of dots and the
        // position of the last page come from its getCount.
        adapter = new IntroViewPagerAdapter(this);
        // Tapping a page goes to the next one, like the next button
        adapter.setMyClickListener(index -> showNextPage());
        viewPager.setAdapter(adapter);
        // Fires both for swipes and for setCurrentItem calls made by showNextPage.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        next.setOnClickListener(v -> showNextPage());
        skip.setOnClickListener(v -> finishIntro());
        // Draws the indicator for page 0 by hand, before any page change has happened.
        updateIndicator(0);
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected BaseGeolocationModel createPresentationModel() {
        return new BaseGeolocationModel();
    }

    private void showNextPage() {
        int current = viewPager.getCurrentItem();
        // Moves forward until the last page; for example, with 3 pages, page 2 equals count minus
        // 1, so next finishes the tutorial instead of moving.
        if (current < adapter.getCount() - 1) {
            viewPager.setCurrentItem(current + 1, true);
        } else {
            finishIntro();
        }
    }

    /**
     * Marks the current page and names the button "start" on the last one.
     */
    private void updateIndicator(int position) {
        // The dots are rebuilt on every call, so their number always follows the adapter's page
        // count.
        dots.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.intro_dot_size);
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(i == position ? R.drawable.intro_dot_selected : R.drawable.intro_dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Gives half a dot of margin on each side, so the gap between neighbours equals one
            // dot; for example, a size of 8 px gives 4 px per side and 8 px between dots.
            params.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(dot, params);
        }
        boolean last = position == adapter.getCount() - 1;
        next.setText(last ? R.string.intro_start : R.string.intro_next);
        // INVISIBLE rather than GONE keeps the skip link's space in the layout on the last page.
        skip.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
    }

    private void finishIntro() {
        // Both controls are disabled before geolocation starts, so further taps on next, skip or a
        // page cannot call startGeolocation again.
        next.setEnabled(false);
        skip.setEnabled(false);
        startGeolocation();
    }

    @Override
    public void onGetVersion(VersionsResponse versionsData) {
        // The version was checked by the splash
    }

    @Override
    public void onGeolocationComplete() {
        consultaConfiguracion();
    }

    @Override
    public void startCityActivity() {
        startActivity(new Intent(this, CitiesActivity.class));
        // Finishing removes the tutorial, so going back from the city selection does not return to
        // it.
        finish();
    }

    @Override
    public void onGetCitiesException(String error) {
        // Keeps the message in the inherited error field, then continues with the same step as a
        // completed geolocation.
        this.error = error;
        consultaConfiguracion();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean setToolbar() {
        // The tutorial shows no toolbar, and the next two methods turn off the up arrow.
        return false;
    }

    @Override
    public boolean setHomeAsUpIndicator() {
        return false;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }
}
