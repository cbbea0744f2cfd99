/*
 * Renders a zoomable cinema seat map from a seat layout response and lets the user pick seats by
 * tapping. The constructor copies every seat into a working map and a pristine map, both keyed by
 * area number, row and column. It then fits the layout's boundaries to the screen width and a
 * given height, computes a pixel rectangle for each area and one seat size shared by all areas,
 * and marks the preselected seats. Each draw walks the areas and rows, picks a bitmap from the
 * seat's status and area type, and paints seat IDs and row labels. Taps are mapped back to a row
 * and column by the inverse of the same grid math. Selection changes update the seat's status,
 * keep a per-category list capped by that category's seats to allocate, and are reported through a
 * listener.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatSelected;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Area;
import mx.com.ia.cinepolis.core.models.api.responses.seats.AreaCategory;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Seat;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatPosition;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsLayout;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsRow;
import mx.com.ia.cinepolis.core.utils.StringUtils;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.FileHelper;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.widgets.ZoomView;

import rx.Observable;

/**
 * Draws through the zoom base class's onDrawPz hook and receives taps through onTouchUp; mPosX,
 * mPosY, mScaleFactor, mFocusX, mFocusY and currentRect are not declared here, so they come from
 * that base class.
 */
public class MapSeatSelectionView extends ZoomView {
    /**
     * Integer seat rectangle with its origin at 0,0; it is only used to seed the left and top of
     * mDestRectF.
     */
    private Rect mDestRect;
    /**
     * Reusable seat rectangle, seatSize wide and seatSize minus 5 high, moved with offsetTo for
     * each seat so its size never changes.
     */
    private RectF mDestRectF;
    /**
     * Seat bitmaps keyed by the names getBitmapSeat looks up; several keys share the same
     * drawable.
     */
    private HashMap<String, Bitmap> mapSeatStatus;
    private SeatsResponse seats;
    /**
     * Working seat copies keyed by area number as a string, then row index, then column index;
     * statuses here change as the user selects, and they are what gets drawn.
     */
    private HashMap<String,HashMap<Integer, HashMap<Integer, Seat>>> seatsMap;
    /**
     * A second, separate copy of every seat, built at the same time and never modified here; it
     * restores a seat's status when the seat is deselected or evicted.
     */
    private HashMap<String,HashMap<Integer, HashMap<Integer, Seat>>> originalSeatsMap;
    /**
     * Starts as the list passed to the constructor and is filled in place with defaults, but a
     * deselection replaces it with a new list, so callers should read it through getSeatsSelected.
     */
    private List<SeatSelected> seatsSelected;

    private MapSeatSelectionViewCallback mapSeatSelectionViewCallback;
    private MapSeatSelection mapSeatSelection;

    /**
     * Side length in pixels shared by every seat in every area: the smallest cell width or height
     * across all areas, so the densest area decides it.
     */
    private float seatSize;
    /**
     * Pixels per layout unit, taken as the smaller of the width fit and the height fit.
     */
    private double scale;
    /**
     * Margins that centre the scaled layout box inside the full screen width and the given maximum
     * height.
     */
    private float offsetHorizontal;
    private float offsetVertical;

    /**
     * Pixel size of the scaled layout box, not of the view.
     */
    private int width;
    private int height;
    /**
     * Set when a Special seat bitmap is drawn; nothing in this class clears it.
     */
    private boolean specialSeats = false;
    private Context context;
    /**
     * Pixel rectangle of each area, keyed by area number as an integer, unlike seatsMap, which
     * uses the string form.
     */
    private HashMap<Integer,Rect> areasLimits = new HashMap<>();
    /**
     * Only affects general areas, whose selectable seats then take the general bitmap key.
     */
    boolean isJunior;

    /**
     * Call order matters: the seat maps must exist before selectDefaultSeats marks seats, and
     * setupSizes must compute scale, width and offsets before it derives area rectangles and the
     * seat size. Both listeners are set afterwards through their setters, and the draw callback
     * must be in place before the first draw.
     */
    public MapSeatSelectionView(Activity context, SeatsResponse seats, int maxHeight, List<SeatSelected> seatsSelected, boolean isJunior){
        super(context);
        this.seatsSelected = seatsSelected;
        this.seats = seats;
        this.context = context;
        this.isJunior = isJunior;

        initSeatStatus(context);
        setupSeatsMap();
        setupSizes(context, this.seats.getSeatsLayout(), maxHeight);
        selectDefaultSeats();
    }

    public List<SeatSelected> getSeatsSelected() {
        return seatsSelected;
    }

    /**
     * Loads each bitmap once, so drawing only needs map lookups; the keys match the names
     * getBitmapSeat asks for.
     */
    private void initSeatStatus(Activity context){
        mapSeatStatus = new HashMap<>();
        mapSeatStatus.put("ocupado", FileHelper.getBitmap(context, R.drawable.ic_new_seat_occupied));
        mapSeatStatus.put("seleccionado", FileHelper.getBitmap(context, R.drawable.ic_new_seat_select));
        mapSeatStatus.put("especial",  FileHelper.getBitmap(context, R.drawable.ic_new_wheel_chair));
        mapSeatStatus.put("broken",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_broken));
        mapSeatStatus.put("house",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_broken));
        mapSeatStatus.put("disponible",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_secondary));
        mapSeatStatus.put("preferente",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_preferential));
        mapSeatStatus.put("zona_b",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_secondary));
        mapSeatStatus.put("zona_c",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_secondary));
        mapSeatStatus.put("zona_d",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_secondary));
        mapSeatStatus.put("zona_e",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_secondary));
        mapSeatStatus.put("loungue",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_loungue));
        mapSeatStatus.put("loungue_broken",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_loungue_broken));
        mapSeatStatus.put("loungue_ocupado",  FileHelper.getBitmap(context, R.drawable.ic_new_seatoccupied_doble));
        mapSeatStatus.put("loungue_seleccionado",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_loungue_select));
        mapSeatStatus.put("zona_camastro",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_camastro));
        mapSeatStatus.put("zona_puff_doble",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_puff_jr));
        mapSeatStatus.put("zona_puff_zen",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_puff_zen));
        mapSeatStatus.put("zona_puff_familiar",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_puff_jr_family));
        mapSeatStatus.put("zona_palco",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_palco));
        mapSeatStatus.put("festival",  FileHelper.getBitmap(context, R.drawable.ic_new_seat_festival));
    }

    /**
     * Builds both nested maps with independent Seat objects, so status changes made through
     * seatsMap never reach originalSeatsMap or the response's own seats.
     */
    private void setupSeatsMap(){
        seatsMap = new HashMap<>();
        originalSeatsMap = new HashMap<>();
        for (Area area : seats.getSeatsLayout().getAreas()){
            HashMap<Integer, HashMap<Integer, Seat>> seatAreas = new HashMap<>();
            HashMap<Integer, HashMap<Integer, Seat>> originalSeatAreas = new HashMap<>();
            for (SeatsRow row : area.getRows()){
                HashMap<Integer, Seat> seatRow = new HashMap<>();
                HashMap<Integer, Seat> iniSeatRow = new HashMap<>();
                // The row key ends up as the row index of the row's last seat; an empty row is
                // stored under key 0.
                int rowIndex = 0;
                for (Seat seat : row.getSeats()){
                    rowIndex = seat.getPosition().getRowIndex();
                    // A seat with the same column index as an earlier one in the row replaces it.
                    seatRow.put(seat.getPosition().getColumnIndex(), new Seat(seat));
                    iniSeatRow.put(seat.getPosition().getColumnIndex(), new Seat(seat));
                }
                seatAreas.put(rowIndex, seatRow);
                originalSeatAreas.put(rowIndex, iniSeatRow);
            }
            seatsMap.put(Integer.toString(area.getAreaNumber()), seatAreas);
            originalSeatsMap.put(Integer.toString(area.getAreaNumber()), originalSeatAreas);
        }
    }

    private void setupSizes(Activity context, SeatsLayout seatsLayout, int maxHeight){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float margin = Resources.getSystem().getDisplayMetrics().density * 40;       // we want to leave a 20dp margin on each side
        float availableWidthPixels = metrics.widthPixels - margin;
        double wScale = availableWidthPixels / (seatsLayout.getBoundaryRight() - seatsLayout.getBoundaryLeft());
        // Height is measured from the top boundary down to 100, so the layout's vertical range is
        // taken to end at 100.
        double hScale = maxHeight / (100.0 - seatsLayout.getBoundaryTop());

        // Example: a 1080 px wide screen at density 3 leaves 960 px. Boundaries 80 units apart
        // give wScale 12, while maxHeight 600 over a top boundary of 20 gives hScale 7.5. The
        // scale is therefore 7.5, the box is 600 by 600, offsetHorizontal is 240 and
        // offsetVertical is 0.
        scale = Math.min(wScale, hScale);
        width =(int)((seatsLayout.getBoundaryRight()-seatsLayout.getBoundaryLeft())*scale);
        height = (int)((100.0-seatsLayout.getBoundaryTop())*scale);

        // Both operands are ints, so this is integer division and an odd leftover loses half a
        // pixel.
        offsetHorizontal = (metrics.widthPixels - width) / 2;
        offsetVertical = (maxHeight - height) / 2;

        // The view is sized to the full screen width and maxHeight, not to the layout box; the
        // offsets place the box inside it.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = metrics.widthPixels;
        lp.height = maxHeight;
        this.setLayoutParams(lp);

        // Must run after scale, width and the offsets are set, because the area rectangles are
        // built from them.
        areasLimits = getAreasLimits(seatsLayout);
        for (Area area : seatsLayout.getAreas()){
            Rect limit = areasLimits.get(area.getAreaNumber());
            int areaHeightSize = limit.bottom - limit.top;
            int areaWidthSize = limit.right - limit.left;
            float sizeY = areaHeightSize * 1.0f/(area.getRowCount() * 1.0f);
            float sizeX = areaWidthSize * 1.0f/(area.getColumnCount() * 1.0f);
            // seatSize starts at zero, so the first area sets it and each later area can only
            // shrink it. Example: cells of 30 by 25 px in one area and 20 by 40 in another give
            // 20.
            if (this.seatSize>0) {
                float seatSizeY = Math.min(this.seatSize, sizeY);
                float seatSizeX = Math.min(this.seatSize, sizeX);
                this.seatSize = Math.min(seatSizeY, seatSizeX);
            }
            else
                this.seatSize =  Math.min(sizeX, sizeY);
        }
    }

    /**
     * Converts each area's layout position to a pixel rectangle. Vertically, the area top is
     * flipped against 100 and the area height is subtracted. Horizontally, the position is
     * mirrored inside the box. Example: with width 600, scale 7.5 and offsetHorizontal 240, an
     * area 40 units wide starting at the left boundary gets left 600 - 300 + 240 = 540 and right
     * 840.
     */
    private HashMap<Integer,Rect> getAreasLimits(SeatsLayout seatsLayout){
        HashMap<Integer, Rect> areasLimits = new HashMap<>();
        for (Area area : seatsLayout.getAreas()){
                Rect limit = new Rect();
                float areaWidth = (float)(area.getWidth() * scale);
                float areaHeight = (float)(area.getHeight() * scale);
                float top = (float)((100.0-area.getTop()) * scale) - areaHeight + offsetVertical;
                float left = (float)(width - (((area.getLeft()-seatsLayout.getBoundaryLeft()) * scale)+areaWidth) + offsetHorizontal);
                // Each edge is rounded on its own, so neighbouring areas may differ by a pixel.
                limit.top = Math.round(top);
                limit.right = Math.round(areaWidth + left);
                limit.bottom = Math.round(areaHeight + top);
                limit.left =  Math.round(left);
                areasLimits.put(area.getAreaNumber(), limit);
        }
        return areasLimits;
    }

    /**
     * Server-side preselected seats are copied in only when the caller passed no selections, and
     * they are appended to that same list. Every entry is then marked Selected in seatsMap without
     * notifying the selection listener.
     */
    private void selectDefaultSeats(){
        if (seatsSelected.isEmpty()){
            for (AreaCategory areaCategory :  seats.getSeatsLayout().getAreasCategories()){
                List<SeatPosition> selected = areaCategory.getSelectedSeats();
                if (selected.size()>0){
                    for (SeatPosition seatPosition: selected){
                        SeatSelected seatSelected = new SeatSelected(areaCategory.getAreaCategoryCode(),seatPosition.getAreaNumber(), seatPosition.getRowIndex(),seatPosition.getColumnIndex());
                        seatsSelected.add(seatSelected);
                    }
                }
            }
        }
        for (SeatSelected seatSelected : seatsSelected) {
            drawSelectedSeat(Integer.toString(seatSelected.getAreaNumber()), seatSelected.getRowIndex(),seatSelected.getColumnIndex());
        }
    }

    /**
     * Runs on every redraw with the pan and zoom applied to the canvas; the seat rectangles are
     * created lazily on the first draw, when seatSize is already final.
     */
    @Override
    protected void onDrawPz(Canvas canvas) {
        canvas.save();
        // Translate the canvas drawing bounds
        canvas.translate(mPosX, mPosY);
        // Scale the canvas, based on the current scale factor.
        canvas.scale(mScaleFactor, mScaleFactor, mFocusX, mFocusY);
        // Where should we be drawing into? (values are virtual canvas coordinate
        // system)
        currentRect = canvas.getClipBounds();

        if (mDestRect == null)
        {
            float sizeW = (float) Math.floor(seatSize);
            float sizeH = (float) Math.floor(seatSize);
            mDestRect = new Rect(0,0,(int)sizeH,(int)sizeW);
        }

        if (mDestRectF == null)
        {
            mDestRectF = new RectF();
            mDestRectF.left =mDestRect.left;
            mDestRectF.top = mDestRect.top;
            mDestRectF.right = seatSize;
            mDestRectF.bottom = seatSize-5;
        }

        drawOnCanvas(canvas);

        // Called on every draw, so the callback must be set before the view is first drawn; the
        // flag covers this draw and all earlier ones.
        mapSeatSelectionViewCallback.onDrawFinished(hasSpecialSeats());

        // Restore the canvas.
        canvas.restore();

    }

    /**
     * Seats are placed from the right edge and the bottom edge of their area, each centred in its
     * cell by a margin. Example: an area 300 px wide with 10 columns has 30 px cells; with a seat
     * size of 24 the margin is 3, so column 0 starts at right - 27 and column 9 at left + 3.
     */
    public void drawOnCanvas(Canvas canvas)
    {
        Paint paint = new Paint();
        for (Area area : seats.getSeatsLayout().getAreas()){
            Rect limits = areasLimits.get(area.getAreaNumber());
            int areaHeightSize = limits.bottom - limits.top;
            int areaWidthSize = limits.right - limits.left;
            float heightSize = areaHeightSize * 1.0f / (area.getRowCount() * 1.0f);
            float widthSize = areaWidthSize * 1.0f / (area.getColumnCount() * 1.0f);
            float margenY = (heightSize - seatSize) / 2;
            float margenX = (widthSize - seatSize) / 2;

            for (SeatsRow row : area.getRows()){
                // The row key is read from the row's first seat, which must exist. Statuses come
                // from seatsMap rather than the response, so selections show.
                int rowIndex = row.getSeats().get(0).getPosition().getRowIndex();
                // Ends as the top of the last seat drawn in the row, and positions the row label
                // after the loop.
                float height = 0;
                for (Map.Entry<Integer, Seat> entry : seatsMap.get(Integer.toString(area.getAreaNumber())).get(rowIndex).entrySet()){
                    Seat seat = entry.getValue();
                    float width = limits.right - (seat.getPosition().getColumnIndex() + 1) * widthSize + margenX;
                    height = limits.bottom - (seat.getPosition().getRowIndex() + 1) * heightSize + margenY;
                    mDestRectF.offsetTo(width,height);
                    String statusStr = getStatus(seat, area);
                    boolean draw = true;
                    // Lounge, puff and butaca duo seats, apart from Special ones, are drawn 20 px
                    // wider on the right. Other seats are inset 5 px on the left and extended 2 px
                    // on the right.
                    if((area.isLounge() || area.isPuffDoble() || area.isPuffZen() || area.isPuffFamily() || area.isButacaDuo()) && !seat.getStatus().equals("Special")){
                        draw = false;
                        canvas.drawBitmap(getBitmapSeat(statusStr, area), null, new Rect((int)mDestRectF.left, (int)mDestRectF.top, (int)mDestRectF.right+20, (int)mDestRectF.bottom), paint);
                    }
                    if(draw) {
                        canvas.drawBitmap(getBitmapSeat(statusStr, area), null, new Rect((int) mDestRectF.left + 5, (int) mDestRectF.top, (int) mDestRectF.right + 2, (int) mDestRectF.bottom), paint);
                    }
                    // The colour is reset for each seat because the row label below switches the
                    // shared paint to the row label colour.
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(seatSize/2);

                    // Single-character IDs start further right, at a third of the seat size
                    // instead of a quarter.
                    float dtc = seatSize/4;
                    if(seat.getId()!=null && (seat.getId().length() ==1) ) {
                        dtc = seatSize/3;
                    }
                    if(seat.getId()!=null) {
                        float laterInicia = 3;
                        // No ID is drawn over sold, placeholder or special seats. The extra shift
                        // is 10 px for lounge, puff and butaca duo areas, and 4 px for numeric IDs
                        // below 10.
                        if (!seat.getStatus().equals("Sold") && !seat.getStatus().equals("Placeholder") && !seat.getStatus().equals("Special")) {
                            if(area.isLounge() || area.isPuffDoble() || area.isPuffZen() || area.isPuffFamily() || area.isButacaDuo()){
                                laterInicia = 10;
                            }else  if (StringUtils.isNumeric(seat.getId()) && Integer.parseInt(seat.getId()) < 10 ) {
                                laterInicia = 4;
                            }
                            canvas.drawText(seat.getId(), width + dtc + laterInicia, (seatSize / 1.7f) + height, paint);
                        }
                    }
                }

                // The font is looked up once per row, and the shared paint keeps this typeface for
                // the seat IDs drawn after it.
                Typeface typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular);
                paint.setColor(getContext().getResources().getColor(R.color.color_text_seat_rows));
                paint.setTextSize(seatSize/1);
                paint.setTypeface(typeface);
                // The label sits at a fifth of seatSize from the canvas's left edge, not from the
                // area's left edge.
                canvas.drawText(row.getPhysicalName(), seatSize/5 , height+seatSize/1, paint);
            }
        }
    }

    /**
     * True for statuses that area-specific artwork may replace; selected, broken, sold, reserved
     * and special seats keep their standard bitmap.
     */
    private boolean isValidStatus(String status)
    {
        return !status.equals("Selected") && !status.equals("Broken") && !status.equals("Sold") && !status.equals("Reserved") && !status.equals("Special");
    }

    /**
     * Chooses the bitmap key for a seat. Lounge areas map every status: Selected, Sold or
     * Reserved, Broken, and anything else to plain lounge. Other area types swap in their own key
     * only when isValidStatus allows it, and the first matching type wins; general areas do so
     * only in junior views. Example: an Empty seat in a camastro area becomes camastro, while a
     * Sold one stays Sold.
     */
    private String getStatus(Seat seat, Area area)
    {
        String status = seat.getStatus();



        if(area.isLounge()){
            switch (status){
                case "Selected":
                    status = "loungue_seleccionado";
                    break;
                case "Sold":
                case "Reserved":
                    status = "loungue_ocupado";
                    break;
                case "Broken":
                    status = "loungue_broken";
                    break;
                default:
                    status = "loungue";
                    break;
            }
        }
        else if(area.isGeneral() && isValidStatus(status) && isJunior){
            status = "general";
        }else if(area.isCamastro() && isValidStatus(status)){
            status = "camastro";
        }else if(area.isPalco() && isValidStatus(status)){
            status = "palco";
        }else if(area.isPuffFamiliar() && isValidStatus(status)){
            status = "pufffamiliar";
        }else if((area.isPuffZen() || area.isButacaDuo()) && isValidStatus(status)){
            status = "puffzen";
        }else if(area.isPuffDoble() && isValidStatus(status)){
            status = "puffdoble";
        }else if(area.isFestival() && isValidStatus(status)){
            status = "festival";
        }
        return status;
    }

    /**
     * Coordinates are made relative to the hit area's top-left corner. If the area's category has
     * seats left to allocate, the tapped seat is toggled; otherwise a tap on an empty seat only
     * shows a message. The loop does not stop at the first hit, so every area containing the point
     * is handled.
     */
    @Override
    public void onTouchUp(float x, float y) {
        for (Area area : seats.getSeatsLayout().getAreas()){
            if (clickInArea(x, y, area)){
                Rect areaRect = areasLimits.get(area.getAreaNumber());
                float seatX = x - areaRect.left;
                float seatY = y - areaRect.top;
                AreaCategory areaCategory = getAreaCategory(area);
                if (areaCategory.getSeatsToAllocate()>0){
                    drawSelectedSeat(seatX, seatY, area);
                }
                else{
                    clickUnselectedSeatArea(seatX, seatY, area);
                }
            }
        }
    }

    /**
     * The comparisons are strict, so a tap exactly on an area border hits no area.
     */
    private boolean clickInArea(float x, float y, Area area){
        if (areasLimits.containsKey(area.getAreaNumber())){
            Rect rect = areasLimits.get(area.getAreaNumber());
            if (x > rect.left && x < rect.right && y > rect.top && y < rect.bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the seat under an area-relative point with the same inverse grid math as
     * drawSelectedSeat, and shows the unselected-seat toast when that seat is empty.
     */
    public void clickUnselectedSeatArea(float x, float y, Area area){
        Rect limits = areasLimits.get(area.getAreaNumber());
        int areaHeightSize = limits.bottom - limits.top;
        int areaWidthSize = limits.right - limits.left;
        float heightSize = areaHeightSize * 1.0f/(area.getRowCount() * 1.0f);
        float widthSize = areaWidthSize * 1.0f/ (area.getColumnCount() * 1.0f);
        int yIndex = (int) (y / heightSize);
        // Columns count from the right: with 10 columns 30 px wide, x = 15 gives (int) 9.5 = 9.
        int xIndex = (int) (area.getColumnCount() - x / widthSize);
        yIndex++;
        // Rows count from the bottom: with 8 rows 30 px high, y = 5 gives 0, then 1, then 8 - 1 =
        // 7.
        yIndex = area.getRowCount() - yIndex;
        if (seatsMap.containsKey(Integer.toString(area.getAreaNumber())) && seatsMap.get(Integer.toString(area.getAreaNumber())).containsKey(yIndex)){
            Seat seat = seatsMap.get(Integer.toString(area.getAreaNumber())).get(yIndex).get(xIndex);
            if (seat != null && seat.getStatus().equals(getContext().getString(R.string.seat_status_empty))){
                Toast.makeText(getContext(), getContext().getString(R.string.seat_selection_unselected_seat), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Keeps seatsSelected in step with a tapped seat and reports the full list with the tapped
     * area. Example: with two seats to allocate and A then B chosen in one category, choosing C
     * drops A, restores A's original status and leaves B and C. If no category matches the code,
     * nothing is added or reported.
     */
    public void onSelected(int areaNumber, String areaCategoryCode, int rowIndex, int columnIndex, boolean select, Area area){
        SeatSelected seatSelected = new SeatSelected(areaCategoryCode, areaNumber, rowIndex, columnIndex);
        if (select){
            List<SeatSelected> _seatsSelected = new ArrayList<>();
            Observable.from(seatsSelected)
                    .filter(_seatSelected -> _seatSelected.getAreaCategoryCode().equals(seatSelected.getAreaCategoryCode()))
                    .subscribe(_seatsSelected::add);
            AreaCategory selectedArea = getAreaSelected(seatSelected.getAreaCategoryCode());
            if (selectedArea != null)
            {
                // When the category is full, the oldest selection is released
                if ((_seatsSelected.size() >= selectedArea.getSeatsToAllocate())) {
                    SeatSelected _seatSelected = _seatsSelected.get(0);
                    seatsSelected.remove(_seatSelected);
                    drawUnSelectedSeat(Integer.toString(_seatSelected.getAreaNumber()), _seatSelected.getRowIndex(), _seatSelected.getColumnIndex());
                }

                seatsSelected.add(seatSelected);
                mapSeatSelection.onSelection(seatsSelected, area);
            }
        }else{
            // Deselection builds a new list without every entry that compare matches and replaces
            // the field, so the constructor's list stops following later changes.
            List<SeatSelected> _seatsSelected = new ArrayList<>();
            Observable.from(seatsSelected)
                    .filter(_seatSelected -> !_seatSelected.compare(seatSelected))
                    .subscribe(_seatsSelected::add);
            seatsSelected = _seatsSelected;
            mapSeatSelection.onSelection(seatsSelected, area);
        }
    }

    /**
     * Toggles the seat under an area-relative point. Empty or reserved seats become Selected, a
     * Selected seat returns to its original status, and a special seat is selected and an alert is
     * shown. Sold, broken, house and placeholder seats keep their status, though the view is still
     * invalidated.
     */
    public void drawSelectedSeat(float x, float y, Area area){
        Rect areaRect = areasLimits.get(area.getAreaNumber());
        int areaHeightSize = areaRect.bottom - areaRect.top;
        int areaWidthSize = areaRect.right - areaRect.left;
        float heightSize = areaHeightSize * 1.0f/(area.getRowCount() * 1.0f);
        float widthSize = areaWidthSize *  1.0f/ (area.getColumnCount() * 1.0f);

        int rowIndex = (int)(y / heightSize);
        // Same inverse of the draw math as clickUnselectedSeatArea: columns are counted from the
        // right and rows from the bottom.
        int columnIndex = (int)(area.getColumnCount() - x / widthSize);

        rowIndex = area.getRowCount() - (rowIndex + 1);

        // Rows missing from the map and columns with no seat fall through with no change and no
        // redraw.
        if (seatsMap.containsKey(Integer.toString(area.getAreaNumber())) && seatsMap.get(Integer.toString(area.getAreaNumber())).containsKey(rowIndex)){
            Seat seat = seatsMap.get(Integer.toString(area.getAreaNumber())).get(rowIndex).get(columnIndex);
            if (seat != null){
                // The status is changed before onSelected, which may also reset another seat in
                // the same category when the category is full.
                if (seat.getStatus().equals(getContext().getString(R.string.seat_status_empty)) || seat.getStatus().equals(getContext().getString(R.string.seat_status_reserved))){
                    seat.setStatus(getContext().getString(R.string.seat_status_selected));
                    onSelected(area.getAreaNumber(), area.getAreaCategoryCode(), rowIndex, columnIndex, true, area);
                }else if (seat.getStatus().equals(getContext().getString(R.string.seat_status_selected))){
                    seat.setStatus(getOriginalStatus(Integer.toString(area.getAreaNumber()), rowIndex, columnIndex));
                    onSelected(area.getAreaNumber(), area.getAreaCategoryCode(), rowIndex, columnIndex, false, area);
                }else if (seat.getStatus().equals(getContext().getString(R.string.seat_status_special))){
                    seat.setStatus(getContext().getString(R.string.seat_status_selected));
                    onSelected(area.getAreaNumber(), area.getAreaCategoryCode(), rowIndex, columnIndex, true, area);
                    DialogBuilder.showAlertDialogMessage(getContext().getString(R.string.seat_selection_special_seat_alert), getContext().getString(R.string.accept), getContext(), true);
                } else if (!seat.getStatus().equals(getContext().getString(R.string.seat_status_sold))
                        && !seat.getStatus().equals(getContext().getString(R.string.seat_status_broken)) && !seat.getStatus().equals(getContext().getString(R.string.seat_status_house))
                        && !seat.getStatus().equals("Placeholder")){
                    // Any status other than sold, broken, house or placeholder falls through to selectable.
                    seat.setStatus(getContext().getString(R.string.seat_status_selected));
                    onSelected(area.getAreaNumber(), area.getAreaCategoryCode(), rowIndex, columnIndex, true, area);
                }
                invalidate();
            }
        }


    }

    /**
     * Marks a seat Selected by its string area key without notifying the listener or redrawing;
     * the constructor uses it for the initial selections.
     */
    public void drawSelectedSeat(String areaIndex, int rowIndex, int columnIndex){
        if (seatsMap.containsKey(areaIndex) && seatsMap.get(areaIndex).containsKey(rowIndex)){
            Seat seat = seatsMap.get(areaIndex).get(rowIndex).get(columnIndex);
            if (seat != null){
                seat.setStatus(getContext().getString(R.string.seat_status_selected));
            }
        }
    }

    /**
     * Restores the seat's pristine status without redrawing; the invalidate in the touch path
     * repaints it.
     */
    public void drawUnSelectedSeat(String areaIndex, int rowIndex, int columnIndex){
        if (seatsMap.containsKey(areaIndex) && seatsMap.get(areaIndex).containsKey(rowIndex)){
            Seat seat = seatsMap.get(areaIndex).get(rowIndex).get(columnIndex);
            if (seat != null){
                seat.setStatus(getOriginalStatus(areaIndex, rowIndex, columnIndex));
            }
        }
    }

    /**
     * Returns the first category whose code matches the area's, or null when none does.
     */
    private AreaCategory getAreaCategory(Area area){
        for (AreaCategory areaCategory : seats.getSeatsLayout().getAreasCategories()){
            if (areaCategory.getAreaCategoryCode().equals(area.getAreaCategoryCode())){
                return areaCategory;
            }
        }
        return null;
    }

    /**
     * Same lookup as getAreaCategory, but by code: the first match, or null.
     */
    private AreaCategory getAreaSelected(String code){
        List<AreaCategory> selected = new ArrayList<>();
        Observable.from(seats.getSeatsLayout().getAreasCategories())
                .filter(areaCategory -> areaCategory.getAreaCategoryCode().equals(code))
                .subscribe(selected::add);
        if (selected.size()>0){
            return selected.get(0);
        }
        return null;
    }

    /**
     * Falls back to the empty-seat status string when the seat is not in the pristine map.
     */
    private String getOriginalStatus(String areaIndex, int rowIndex, int columnIndex){
        String status = getContext().getString(R.string.seat_status_empty);
        if (originalSeatsMap.containsKey(areaIndex) && originalSeatsMap.get(areaIndex).containsKey(rowIndex)){
            Seat seat = originalSeatsMap.get(areaIndex).get(rowIndex).get(columnIndex);
            if (seat != null){
                status = seat.getStatus();
            }
        }
        return status;
    }

    /**
     * Returns the 1-based position of the area's category in the category list, or the count plus
     * one when none matches. Example: with categories A, B and C, an area in B gives 2 and an
     * unknown code gives 4.
     */
    private int getAreaCategoryNumber(Area currentArea){
        int areaCategoryNumber = 1;
        for (AreaCategory areaCategory : seats.getSeatsLayout().getAreasCategories()){
            if (areaCategory.getAreaCategoryCode().equals(currentArea.getAreaCategoryCode())){
                return areaCategoryNumber;
            }
            areaCategoryNumber++;
        }
        return areaCategoryNumber;
    }

    /**
     * Turns a key from getStatus into a bitmap. A seat whose key is sold in any letter case, in an
     * area whose description contains puff or in a butaca duo area, first switches to the occupied
     * lounge bitmap. Empty seats get the available bitmap only in the traditional category and the
     * preferential one elsewhere; Reserved and unknown keys fall back by area type.
     */
    private Bitmap getBitmapSeat(String status, Area area){
        if(status.toLowerCase().equals("sold") && (area.getDescription().toLowerCase().contains("puff") || area.isButacaDuo()  )){
            status = "loungue_ocupado";
        }
        switch (status){
            case "general":
                return mapSeatStatus.get("zona_c");
            case "camastro":
                return mapSeatStatus.get("zona_camastro");
            case "palco":
                return mapSeatStatus.get("zona_palco");
            case "pufffamiliar":
                return mapSeatStatus.get("zona_puff_familiar");
            case "puffzen":
                return mapSeatStatus.get("zona_puff_zen");
            case "puffdoble":
                return mapSeatStatus.get("zona_puff_doble");
            case "loungue":
                return mapSeatStatus.get("loungue");
            case "loungue_broken":
                return mapSeatStatus.get("loungue_broken");
            case "loungue_ocupado":
                return mapSeatStatus.get("loungue_ocupado");
            case "loungue_seleccionado":
                return mapSeatStatus.get("loungue_seleccionado");
            case "Sold":
            case "Placeholder":
                return mapSeatStatus.get("ocupado");
            case "Special":
                // Side effect: records that the map holds special seats, which onDrawPz then
                // reports.
                specialSeats = true;
                return mapSeatStatus.get("especial");
            case "Selected":
                return mapSeatStatus.get("seleccionado");
            case "Broken":
                return mapSeatStatus.get("broken");
            case "House":
                return mapSeatStatus.get("house");
            case "festival":
                return mapSeatStatus.get("festival");
            case "Empty":
                if (area.getAreaCategoryCode().equals(getContext().getString(R.string.seat_area_category_code_tradicional))){
                    return mapSeatStatus.get("disponible");
                }else{
                    return mapSeatStatus.get("preferente");
                }
            case "Reserved":
            default:
                if (area.isDisponible())
                    return mapSeatStatus.get("disponible");
                else if (area.isPuffDoble())
                    return mapSeatStatus.get("zona_puff_doble");
                else if (area.isPuffZen())
                    return mapSeatStatus.get("zona_puff_zen");
                else if (area.isPuffFamily())
                    return mapSeatStatus.get("zona_puff_familiar");
                else if (area.isCamastro())
                    return mapSeatStatus.get("zona_camastro");
                else
                    return mapSeatStatus.get("disponible");
        }
    }

    /**
     * Only true after a draw has met a Special seat; before the first draw it is false.
     */
    public boolean hasSpecialSeats(){
        return specialSeats;
    }

    public void setMapSeatSelectionViewCallback(MapSeatSelectionViewCallback mapSeatSelectionViewCallback){
        this.mapSeatSelectionViewCallback = mapSeatSelectionViewCallback;
    }

    public void setMapSeatSelection(MapSeatSelection mapSeatSelection){
        this.mapSeatSelection = mapSeatSelection;
    }

    /**
     * Notified after every draw with whether special seats have been drawn so far.
     */
    public interface MapSeatSelectionViewCallback {
        void onDrawFinished(Boolean hasSpecialSeats);
    }

    /**
     * Receives the whole current selection and the tapped area after each select or deselect.
     */
    public interface MapSeatSelection{
        void onSelection(List<SeatSelected> seatsSelected, Area area);
    }
}
