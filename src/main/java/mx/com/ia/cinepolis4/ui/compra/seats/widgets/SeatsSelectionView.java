/*
 * Draws a seat map on an OpenGL ES 2 surface through SeatsRender and keeps the list of chosen
 * seats. The constructor sizes the view to the screen width and the given height, seeds an empty
 * selection from the layout's preselected seats, and gives the renderer the size, layout, this
 * view as listener, and the list. Drags pan through setOffsets, pinches scale through the gesture
 * detector, and short taps go to the renderer. The renderer reports back via onSelected, which
 * caps each area by evicting its oldest seat. getSeatsSelected returns the current list.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.widgets;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatSelected;
import mx.com.ia.cinepolis.core.models.api.responses.seats.AreaCategory;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatPosition;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelectedListener;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.SeatsRender;

import rx.Observable;

public class SeatsSelectionView extends GLSurfaceView implements SeatSelectedListener,
        ScaleGestureDetector.OnScaleGestureListener {

    private final SeatsRender render;
    private ScaleGestureDetector gestureDetector;
    /**
     * Last pointer position; each move reports its delta from here.
     */
    private float mPreviousX;
    private float mPreviousY;
    /**
     * Event time of the last ACTION_DOWN, used to tell taps from drags.
     */
    private long downTime;

    private SeatsResponse seatsResponse;

    private int width;
    private int height;

    /**
     * The list passed in by the caller, also handed to the renderer. Deselection replaces it with
     * a new filtered list.
     */
    private List<SeatSelected> seatsSelected;

    public SeatsSelectionView(Context context, SeatsResponse response, List<SeatSelected> seatsSelected, int height) {
        super(context);
        this.seatsResponse = response;
        gestureDetector = new ScaleGestureDetector(getContext(), this);
        // The resolution must be set before the renderer is built, since it receives width and
        // height.
        setResolution(context, height);
        // GLSurfaceView requires the client version and config chooser to be set before
        // setRenderer. Colour is 8 bits per channel with no depth or stencil, matching the
        // RGBA_8888 surface format.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        this.seatsSelected = seatsSelected;
        // Seeding happens before construction so the renderer receives the already filled list.
        selectDefaultSeats();
        // SeatsRender takes the height before the width.
        render = new SeatsRender(context, this.height, width, this.seatsResponse.getSeatsLayout(), this, seatsSelected);
        setRenderer(render);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Drags move the seat map; a short tap selects a seat.

        float x = e.getX();
        float y = e.getY();

        // Every event also goes to the scale detector, so pinch handling runs alongside the switch
        // below.
        gestureDetector.onTouchEvent(e);

        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:

                // If the previous x was 100 and x is now 112, then dx is 12. Updating the previous
                // position keeps each move incremental.
                float dx = x - mPreviousX;
                float dy = y - mPreviousY;
                mPreviousX = x;
                mPreviousY = y;
                render.setOffsets(dx, dy);
                requestRender();
                return true;

            case MotionEvent.ACTION_DOWN:
                // Resetting the previous point here makes the first move's delta start from the
                // touch-down position.
                downTime = e.getEventTime();
                mPreviousX = x;
                mPreviousY = y;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:

                long now = e.getEventTime();
                // A touch down at time 5000 and up at 5080 gives 80, which is under 100, so the
                // point is passed to the renderer as a tap.
                if (now - downTime < 100)
                    render.onTouchEvent(x, y);

                // After the gesture ends, zero offsets and a scale factor of 1 centred at 0.5, 0.5
                // are sent.
                render.setOffsets(0.0f, 0.0f);
                render.setScale(1f, 0.5f, 0.5f);
                break;
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();

        // The focus is converted to fractions of the view size; a focus x of 540 on a 1080-wide
        // view gives 0.5.
        render.setScale(detector.getScaleFactor(), focusX / width, focusY / height);
        requestRender();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on delivering onScale for this gesture.
        invalidate();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    private void setResolution(Context context, int height) {
        Display mdisp = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        mdisp.getMetrics(metrics);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width comes from the display metrics and the height from the caller, and both are
        // stored for later scale maths.
        lp.width = metrics.widthPixels;
        lp.height = height ;
        width = metrics.widthPixels;
        this.height = height;
        this.setLayoutParams(lp);
    }

    @Override
    public void onSelected(int area, String categoryCode, int row, int column, boolean selected) {

        SeatSelected seatSelected = new SeatSelected(categoryCode, area, row, column);
        if (selected) {

            List<SeatSelected> seatsSelectedFiltered = new ArrayList<>();
            // Collects the seats already chosen in the same area number, in list order.
            Observable
                    .from(seatsSelected)
                    .filter(seatSelectedTMP -> seatSelectedTMP.getAreaNumber() == seatSelected.getAreaNumber())
                    .subscribe(seatsSelectedFiltered::add);

            AreaCategory categorySelected = getAreaSelected(seatSelected.getAreaCategoryCode());

            // When no category matches the code, the new seat is not added at all.
            if (categorySelected != null) {

                // At the limit, the oldest seat in the area is removed from the list and
                // unselected in the renderer. With a limit of 2 and [A, B], choosing C leaves [B,
                // C].
                if (seatsSelectedFiltered.size() >= categorySelected.getSeatsToAllocate()) {

                    SeatSelected seatSelectedToRemove = seatsSelectedFiltered.get(0);

                    seatsSelected.remove(seatSelectedToRemove);
                    render.unselecSeat(seatSelectedToRemove.getAreaCategoryCode(),
                            seatSelectedToRemove.getRowIndex(), seatSelectedToRemove.getColumnIndex());
                }

                seatsSelected.add(seatSelected);
            }

        } else {

            List<SeatSelected> seatsSelectedFiltered = new ArrayList<>();
            // Deselection keeps every seat for which compare is false, building a new list that
            // replaces the field.
            Observable
                    .from(seatsSelected)
                    .filter(seatSelectedTMP -> !seatSelectedTMP.compare(seatSelected))
                    .subscribe(seatsSelectedFiltered::add);

            seatsSelected = seatsSelectedFiltered;

        }
    }

    /**
     * Returns the first category whose code equals the argument, or null when none matches.
     */
    private AreaCategory getAreaSelected(String areaCategoryCode) {

        List<AreaCategory> seatsSelectedFiltered = new ArrayList<>();
        Observable
                .from(seatsResponse.getSeatsLayout().getAreasCategories())
                .filter(categoryTMP -> categoryTMP.getAreaCategoryCode().equals(areaCategoryCode))
                .subscribe(seatsSelectedFiltered::add);

        if (seatsSelectedFiltered.size() > 0)
            return seatsSelectedFiltered.get(0);
        else return null;
    }

    private void selectDefaultSeats() {

        // Seeding happens only when the caller's list is empty, and it adds into that same list.
        if (seatsSelected.isEmpty()) {
            for (AreaCategory category : seatsResponse.getSeatsLayout().getAreasCategories()) {
                List<SeatPosition> seatsSelectedTMP = category.getSelectedSeats();

                if (seatsSelectedTMP.size() > 0) {
                    for (SeatPosition seat : seatsSelectedTMP) {
                        SeatSelected selected = new SeatSelected(category.getAreaCategoryCode(), seat.getAreaNumber(),
                                seat.getRowIndex(), seat.getColumnIndex());
                        seatsSelected.add(selected);
                    }
                }
            }
        }
    }

    /**
     * This is the live list, not a copy, and it changes as seats are selected or deselected.
     */
    public List<SeatSelected> getSeatsSelected() {
        return this.seatsSelected;
    }
}
