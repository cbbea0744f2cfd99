/*
 * Draws the seat map as flat coloured quads with OpenGL ES 2 and maps taps back onto seats. The
 * constructor reads the status labels from resources, seeds the selection with seats already
 * chosen, and lays out every seat in view pixels; onSurfaceChanged lays them out again if the
 * surface size differs. Drawing runs on the GL thread while the public methods may be called from
 * other threads, so shapes, selection, pan and zoom are touched only under lock. Pan and zoom form
 * a single model matrix in onDrawFrame, and onTouchEvent applies its inverse to find the seat
 * under a tap.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.opengl;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatSelected;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Area;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Seat;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsLayout;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsRow;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelectedListener;

/**
 * OpenGL ES 2 renderer of the seat map used by SeatsSelectionView. Each seat is a coloured square
 * placed like in MapSeatSelectionView (the layout's left edge on the right, rows counted up from
 * the bottom). Drags move the map, pinches zoom it, and a tap on a free seat selects it (or frees
 * a selected one) and tells the listener.
 */
public class SeatsRender implements GLSurfaceView.Renderer {

    /**
     * Positions arrive as 2D view pixels, and uMatrix is the product of the ortho projection and
     * the pan and zoom model.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMatrix;" +
            "attribute vec2 aPosition;" +
            "void main() {" +
            "  gl_Position = uMatrix * vec4(aPosition, 0.0, 1.0);" +
            "}";

    /**
     * Each draw call fills its quad with the single colour set in uColor.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;" +
            "uniform vec4 uColor;" +
            "void main() {" +
            "  gl_FragColor = uColor;" +
            "}";

    /**
     * Zoom 1 is the layout fitted to the view, so the map is never drawn smaller than that fit.
     */
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;
    /**
     * Part of a cell left empty around its seat, on each side.
     */
    private static final float SEAT_MARGIN = 0.1f;

    private static final float[] COLOR_BACKGROUND = {1f, 1f, 1f, 1f};
    private static final float[] COLOR_EMPTY = {0.55f, 0.75f, 0.95f, 1f};
    private static final float[] COLOR_SELECTED = {0.98f, 0.78f, 0.18f, 1f};
    private static final float[] COLOR_SPECIAL = {0.10f, 0.40f, 0.85f, 1f};
    private static final float[] COLOR_SOLD = {0.70f, 0.70f, 0.70f, 1f};
    private static final float[] COLOR_BROKEN = {0.35f, 0.35f, 0.35f, 1f};

    /**
     * Guards shapes, selectedKeys, panX, panY, zoom, viewWidth and viewHeight between the GL
     * thread and the callers of the public methods.
     */
    private final Object lock = new Object();
    private final SeatsLayout seatsLayout;
    private final SeatSelectedListener listener;
    private final List<SeatShape> shapes = new ArrayList<>();
    /**
     * Holds keys built by key(); a seat whose key is here is drawn as selected whatever its
     * status.
     */
    private final Set<String> selectedKeys = new HashSet<>();

    /**
     * Seat statuses are compared with these resource strings, so the layout's status values must
     * equal them exactly to get their colours.
     */
    private final String statusEmpty;
    private final String statusReserved;
    private final String statusSpecial;
    private final String statusSelected;
    private final String statusSold;
    private final String statusBroken;
    private final String statusHouse;

    private final float[] projection = new float[16];
    private final float[] model = new float[16];
    private final float[] mvp = new float[16];

    private int viewWidth;
    private int viewHeight;
    private float panX;
    private float panY;
    private float zoom = MIN_ZOOM;

    private int program;
    private int positionHandle;
    private int colorHandle;
    private int matrixHandle;
    /**
     * One buffer of six 2D vertices (two triangles, 12 floats), refilled for every seat on every
     * frame.
     */
    private final FloatBuffer quad;

    public SeatsRender(Context context, int height, int width, SeatsLayout seatsLayout,
                       SeatSelectedListener listener, List<SeatSelected> seatsSelected) {
        this.seatsLayout = seatsLayout;
        this.listener = listener;
        this.viewWidth = width;
        this.viewHeight = height;

        statusEmpty = context.getString(R.string.seat_status_empty);
        statusReserved = context.getString(R.string.seat_status_reserved);
        statusSpecial = context.getString(R.string.seat_status_special);
        statusSelected = context.getString(R.string.seat_status_selected);
        statusSold = context.getString(R.string.seat_status_sold);
        statusBroken = context.getString(R.string.seat_status_broken);
        statusHouse = context.getString(R.string.seat_status_house);

        if (seatsSelected != null) {
            for (SeatSelected seat : seatsSelected) {
                selectedKeys.add(key(seat.getAreaCategoryCode(), seat.getRowIndex(), seat.getColumnIndex()));
            }
        }

        // A direct buffer in native byte order, as glVertexAttribPointer needs for client-side
        // vertex arrays; 12 floats of 4 bytes each.
        quad = ByteBuffer.allocateDirect(12 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buildShapes(width, height);
    }

    /**
     * Places every seat of the layout in view pixels, fitting the layout inside width x height.
     */
    private void buildShapes(int width, int height) {
        shapes.clear();
        // Missing boundaries default to a left of 0, a right of 100 and a top of 0, giving a 100
        // by 100 unit layout.
        double boundaryLeft = seatsLayout.getBoundaryLeft() != null ? seatsLayout.getBoundaryLeft() : 0;
        double boundaryRight = seatsLayout.getBoundaryRight() != null ? seatsLayout.getBoundaryRight() : 100;
        double boundaryTop = seatsLayout.getBoundaryTop() != null ? seatsLayout.getBoundaryTop() : 0;
        // Kept at 1 or more, so coinciding boundaries can't cause a division by zero.
        double layoutSpanX = Math.max(boundaryRight - boundaryLeft, 1);
        double layoutSpanY = Math.max(100.0 - boundaryTop, 1);

        // One uniform scale keeps seats in proportion: width 1000, height 600, span X 100 and span
        // Y 80 give min(10, 7.5) = 7.5, so the layout is 750x600 with 125 px of offset on each
        // side.
        double scale = Math.min(width / layoutSpanX, height / layoutSpanY);
        float layoutWidth = (float) (layoutSpanX * scale);
        float layoutHeight = (float) (layoutSpanY * scale);
        float offsetHorizontal = (width - layoutWidth) / 2f;
        float offsetVertical = (height - layoutHeight) / 2f;

        for (Area area : seatsLayout.getAreas()) {
            float areaWidth = (float) (area.getWidth() * scale);
            float areaHeight = (float) (area.getHeight() * scale);
            // The area's lower edge is placed (100 - area top) * scale below the top offset, and
            // the area reaches one area height above it, because view y grows downward.
            float top = (float) ((100.0 - area.getTop()) * scale) - areaHeight + offsetVertical;
            // Mirrored horizontally: the distance from boundaryLeft is measured from the layout's
            // right edge. An area left of 0, width 10 and scale 7.5 gives a 75 px area flush with
            // the right side.
            float left = (float) (layoutWidth - (((area.getLeft() - boundaryLeft) * scale) + areaWidth) + offsetHorizontal);
            float right = left + areaWidth;
            float bottom = top + areaHeight;
            // max(..., 1) prevents a division by zero for an area that reports zero rows or
            // columns.
            float cellHeight = areaHeight / Math.max(area.getRowCount(), 1);
            float cellWidth = areaWidth / Math.max(area.getColumnCount(), 1);

            for (SeatsRow row : area.getRows()) {
                for (Seat seat : row.getSeats()) {
                    int rowIndex = seat.getPosition().getRowIndex();
                    int columnIndex = seat.getPosition().getColumnIndex();
                    // Columns count leftward from the area's right edge and rows count upward from
                    // its bottom edge, so column 0 of row 0 is the bottom-right cell.
                    float seatLeft = right - (columnIndex + 1) * cellWidth;
                    float seatTop = bottom - (rowIndex + 1) * cellHeight;
                    // A 10% margin on each side leaves the seat 80% of its cell: a 20 px cell
                    // gives a 16 px square from 2 to 18.
                    RectF rect = new RectF(seatLeft + cellWidth * SEAT_MARGIN, seatTop + cellHeight * SEAT_MARGIN,
                            seatLeft + cellWidth * (1 - SEAT_MARGIN), seatTop + cellHeight * (1 - SEAT_MARGIN));
                    shapes.add(new SeatShape(area.getAreaNumber(), area.getAreaCategoryCode(), rowIndex,
                            columnIndex, seat.getStatus(), rect));
                }
            }
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(COLOR_BACKGROUND[0], COLOR_BACKGROUND[1], COLOR_BACKGROUND[2], COLOR_BACKGROUND[3]);
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        // The handles are looked up once after linking and reused every frame; a recreated surface
        // runs this again and replaces them.
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        colorHandle = GLES20.glGetUniformLocation(program, "uColor");
        matrixHandle = GLES20.glGetUniformLocation(program, "uMatrix");
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Pixel coordinates with the origin at the top-left corner, like touch events.
        Matrix.orthoM(projection, 0, 0, width, height, 0, -1, 1);
        synchronized (lock) {
            // The constructor already laid the seats out for the size it was given, so they are
            // rebuilt only when the real surface differs; pan and zoom are kept as they were.
            if (width != viewWidth || height != viewHeight) {
                viewWidth = width;
                viewHeight = height;
                buildShapes(width, height);
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);

        synchronized (lock) {
            // Translating and then scaling draws a layout point p at p * zoom + pan, which
            // onTouchEvent inverts.
            Matrix.setIdentityM(model, 0);
            Matrix.translateM(model, 0, panX, panY, 0);
            Matrix.scaleM(model, 0, zoom, zoom, 1);
            Matrix.multiplyMM(mvp, 0, projection, 0, model, 0);
            GLES20.glUniformMatrix4fv(matrixHandle, 1, false, mvp, 0);

            GLES20.glEnableVertexAttribArray(positionHandle);
            for (SeatShape shape : shapes) {
                RectF r = shape.rect;
                // clear resets position and limit before the six vertices are written, and
                // position(0) then points the attribute at the first vertex.
                quad.clear();
                quad.put(new float[]{
                        r.left, r.top, r.right, r.top, r.left, r.bottom,
                        r.right, r.top, r.right, r.bottom, r.left, r.bottom});
                quad.position(0);
                GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, quad);
                // The colour is chosen for each seat on every frame, so selection changes show on
                // the next frame without rebuilding the shapes.
                GLES20.glUniform4fv(colorHandle, 1, getColor(shape), 0);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
            }
            GLES20.glDisableVertexAttribArray(positionHandle);
        }
    }

    private float[] getColor(SeatShape shape) {
        // Selection wins over status. A null, empty or reserved status draws as free, special gets
        // its own colour, broken and house draw dark, and anything else, including sold, the
        // selected label and unknown values, draws grey.
        if (selectedKeys.contains(key(shape.categoryCode, shape.row, shape.column))) {
            return COLOR_SELECTED;
        }
        if (shape.status == null || shape.status.equals(statusEmpty) || shape.status.equals(statusReserved)) {
            return COLOR_EMPTY;
        }
        if (shape.status.equals(statusSpecial)) {
            return COLOR_SPECIAL;
        }
        if (shape.status.equals(statusBroken) || shape.status.equals(statusHouse)) {
            return COLOR_BROKEN;
        }
        return COLOR_SOLD;
    }

    /**
     * Moves the map by a drag delta in pixels.
     */
    public void setOffsets(float dx, float dy) {
        synchronized (lock) {
            // Pan is kept in screen pixels, so drag deltas are added without dividing by zoom.
            panX += dx;
            panY += dy;
            clampPan();
        }
    }

    /**
     * Zooms by factor around a focus point given as a fraction of the view size (0.5, 0.5 is the
     * centre). The zoom stays between 1x and 4x.
     */
    public void setScale(float factor, float focusX, float focusY) {
        synchronized (lock) {
            // Zoom is clamped first, and applied is the ratio actually used: at zoom 3.5, a factor
            // of 2 gives newZoom 4 and applied 4 / 3.5 ≈ 1.14.
            float newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * factor));
            float applied = newZoom / zoom;
            float fx = focusX * viewWidth;
            float fy = focusY * viewHeight;
            // Keeps the layout point under the focus fixed on screen. With pan 0, zooming from 1
            // to 2 at fx 500 gives panX = 500 - 500 * 2 = -500.
            panX = fx - (fx - panX) * applied;
            panY = fy - (fy - panY) * applied;
            zoom = newZoom;
            clampPan();
        }
    }

    /**
     * Keeps at least part of the map on screen.
     */
    private void clampPan() {
        // At zoom z the scaled map spans width * z, so pan runs from width - width * z up to 0. At
        // width 1000 and zoom 2 that is -1000 to 0; at zoom 1 both bounds are 0 and the map can't
        // move.
        float minX = viewWidth - viewWidth * zoom;
        float minY = viewHeight - viewHeight * zoom;
        panX = Math.max(Math.min(panX, 0f), Math.min(minX, 0f));
        panY = Math.max(Math.min(panY, 0f), Math.min(minY, 0f));
    }

    /**
     * A tap at view pixel (x, y). A free seat becomes selected and a selected one becomes free;
     * sold, broken and house seats don't react. The listener is told of every change.
     */
    public void onTouchEvent(float x, float y) {
        SeatShape touched = null;
        boolean selected = false;
        synchronized (lock) {
            // Inverts the drawing transform p * zoom + pan to get the layout point under the tap.
            float layoutX = (x - panX) / zoom;
            float layoutY = (y - panY) / zoom;
            for (SeatShape shape : shapes) {
                // The first shape containing the point wins; a tap in a seat's margin hits nothing
                // and returns without calling the listener.
                if (shape.rect.contains(layoutX, layoutY)) {
                    touched = shape;
                    break;
                }
            }
            if (touched == null) {
                return;
            }
            String seatKey = key(touched.categoryCode, touched.row, touched.column);
            // A seat already in the selection is freed whatever its status, so seats passed in as
            // selected can always be dropped.
            if (selectedKeys.contains(seatKey)) {
                selectedKeys.remove(seatKey);
                selected = false;
            } else if (isSelectable(touched.status)) {
                selectedKeys.add(seatKey);
                selected = true;
            } else {
                return;
            }
        }
        // Called after the lock is released, so the drawing thread isn't held while the listener
        // runs; the SeatShape fields read here are final.
        listener.onSelected(touched.area, touched.categoryCode, touched.row, touched.column, selected);
    }

    private boolean isSelectable(String status) {
        // A null status is selectable. Sold, broken, house, the selected label and the literal
        // "Placeholder" are not.
        return status == null
                || (!status.equals(statusSold) && !status.equals(statusBroken) && !status.equals(statusHouse)
                && !status.equals(statusSelected) && !status.equals("Placeholder"));
    }

    /**
     * Frees a seat that was dropped from the selection (e.g. when its category is full).
     */
    public void unselecSeat(String areaCategoryCode, int rowIndex, int columnIndex) {
        synchronized (lock) {
            // Removing a key that isn't present does nothing; a removed seat returns to its status
            // colour on the next frame.
            selectedKeys.remove(key(areaCategoryCode, rowIndex, columnIndex));
        }
    }

    private static String key(String categoryCode, int row, int column) {
        // Category "A", row 3 and column 7 give "A|3|7"; the area number is not part of the key.
        return categoryCode + "|" + row + "|" + column;
    }

    private static int loadShader(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * Holds what a draw or a tap needs for one seat; rect is in view pixels at zoom 1 with no pan.
     */
    private static class SeatShape {
        final int area;
        final String categoryCode;
        final int row;
        final int column;
        final String status;
        final RectF rect;

        SeatShape(int area, String categoryCode, int row, int column, String status, RectF rect) {
            this.area = area;
            this.categoryCode = categoryCode;
            this.row = row;
            this.column = column;
            this.status = status;
            this.rect = rect;
        }
    }
}
