/*
 * Supplies four intro slides to a ViewPager. Each slide pairs a drawable with a title and a
 * description taken from string arrays, and part of the description is set in bold Montserrat.
 * instantiateItem inflates and fills a page, adds it to the container and returns the view as the
 * page key. isViewFromObject matches pages by identity, and destroyItem removes them again. A tap
 * on a page is passed to a CustomClickListener along with the page position.
 */
package mx.com.ia.cinepolis4.ui.intro.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.com.ia.cinepolis.core.widgets.CustomTypefaceSpan;
import mx.com.ia.cinepolis4.R;

public class IntroViewPagerAdapter extends PagerAdapter {

    /**
     * Slide images in page order; position indexes this list directly.
     */
    private final ArrayList<Integer> imagenes = new ArrayList<>();
    private Activity context;
    private List<String> titulos;
    private List<String> descripciones;
    private CustomClickListener myClickListener;

    public IntroViewPagerAdapter(Activity context) {

        this.context = context;
        // Both string arrays need at least four entries, since getCount is fixed at 4 and position
        // indexes each list directly.
        titulos = Arrays.asList(context.getResources().getStringArray(R.array.titulos_tutorial));
        descripciones = Arrays.asList(this.context.getResources().getStringArray(R.array.descripciones_tutorial));
        imagenes.clear();
        imagenes.add(R.drawable.ic_new_step_01);
        imagenes.add(R.drawable.ic_new_step_02);
        imagenes.add(R.drawable.ic_new_step_05);
        imagenes.add(R.drawable.ic_new_step_06);

    }

    public void setMyClickListener(CustomClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    public int getCount() {
        // Fixed at four to match the four images added in the constructor.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Page keys are the root views returned by instantiateItem, so the cast expects the root
        // of item_slider_intro to be a RelativeLayout.
        return view == ((RelativeLayout) o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_slider_intro, container, false);

        ImageView imagen = view.findViewById(R.id.img_intro);
        TextView tv_titulo = view.findViewById(R.id.tv_title);
        TextView tv_descripcion = view.findViewById(R.id.tv_description);

        imagen.setImageResource(imagenes.get(position));
        tv_titulo.setText(titulos.get(position));
        // The bold font is loaded again for each page and applied as a span over a fixed character
        // range of the description.
        Typeface font = ResourcesCompat.getFont(context, R.font.montserrat_bold);
        // Each page's description highlights a fixed range in bold
        if (position == 0) {
            // On page 0 the span runs from character 38 to the end of the text, so the description
            // must be at least 38 characters long or setSpan throws. The later pages use fixed
            // ranges whose end is exclusive; for example 8 to 18 bolds ten characters.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the bold span.
            SpannableStringBuilder descripcion = new SpannableStringBuilder(descripciones.get(position));
            descripcion.setSpan(new CustomTypefaceSpan(font), 38, descripciones.get(position).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_descripcion.setText(descripcion);
        } else if (position == 1) {
            SpannableStringBuilder descripcion = new SpannableStringBuilder(descripciones.get(position));
            descripcion.setSpan(new CustomTypefaceSpan(font), 8, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_descripcion.setText(descripcion);
        } else if (position == 2) {
            SpannableStringBuilder descripcion = new SpannableStringBuilder(descripciones.get(position));
            descripcion.setSpan(new CustomTypefaceSpan(font), 20, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_descripcion.setText(descripcion);
        } else if (position == 3) {
            SpannableStringBuilder descripcion = new SpannableStringBuilder(descripciones.get(position));
            descripcion.setSpan(new CustomTypefaceSpan(font), 4, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_descripcion.setText(descripcion);
        } else
            tv_descripcion.setText(descripciones.get(position));
        // PagerAdapter expects instantiateItem to add the page to the container itself.
        container.addView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setMyClickListener must be called before any page can be tapped, because the
                // listener is used without a check.
                myClickListener.onClick(position);
            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Uses the same RelativeLayout cast as isViewFromObject.
        container.removeView((RelativeLayout) object);
    }

    public interface CustomClickListener {
        void onClick(int index);
    }

}
