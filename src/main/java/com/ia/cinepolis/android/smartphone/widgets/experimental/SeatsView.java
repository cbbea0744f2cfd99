/*
 * Draws a zoomable, pannable cinema seat map on a SurfaceView and turns taps into seat selections
 * capped per ticket area. EstableceDatosAsientos must run first: it stores the seat rows and
 * ticket areas, fits the zoom to the given width, builds paints and the screen shape, and only
 * then raises mDataReady. A thread started by resume redraws the whole map in a loop from the
 * shared scale, translation and seat states. Touches pass through onTouch to a pinch detector and
 * a one-finger gesture detector; these change that shared state, and taps also edit each
 * BoletoArea's selected-seat list.
 */
package com.ia.cinepolis.android.smartphone.widgets.experimental;

import air.Cinepolis.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.ia.cinepolis.android.smartphone.compras.Asiento;
import com.ia.cinepolis.android.smartphone.compras.BoletoArea;
import com.ia.cinepolis.android.smartphone.compras.display.AsientoDisplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SeatsView extends SurfaceView implements Runnable, View.OnTouchListener {
	public static final String CINEPOLIS_PREFERENCIAS = "cinepolis";
	/**
	 * Spacing between seat centres in unscaled canvas units; a seat at grid (X, Y) is centred at
	 * (55*X + OffsetX, 55*Y + OffsetY).
	 */
	private static final float VERTICAL_STEP = 55;
	private static final float HORIZONTAL_STEP = 55;
	/**
	 * Half the side of a seat square, so each seat is drawn 40 units wide, leaving 15 units of gap
	 * at a step of 55.
	 */
	private static final float SEAT_RADIUS = 20;
	private static final float SEAT_RADIUS2 = 20;
	private static final float HORIZONTAL_TEXT_OFFSET = 0;
	private static final float VERTICAL_TEXT_OFFSET = 7;
	private Paint mCinemaScreenLegendPaint;
	Paint[] mPaints;
	Paint mTextSeatsPaint, mTextColumnsPaint;
	String[] mColumnsText;
	int mSeatsRows, mSeatsColumns;
	float mCanvasScale;
	PointF mCanvasTranslate, mCanvasScalePivot = new PointF();
	float mSurfaceViewWidth, mSurfaceViewHeight;
	float mMaxSurfaceViewWidth, mMaxSurfaceViewHeight;
	float minimum_zoom;
	float zoom_maximo;
	/**
	 * Margins added before the grid: OffsetX leaves room for the row labels drawn at OffsetX -
	 * 100, OffsetY for the screen band above the first row.
	 */
	int OffsetX = 130;
	int OffsetY = 80;
	Path mCinemaScreenPath;
	volatile boolean mDataReady;
	Canvas mCanvas;
	Thread mRenderThread = null;
	volatile boolean mRunning;
	int mScrollEvents = 0;
	SurfaceHolder mHolder = getHolder();
	Rect mClipRect = new Rect();
	/**
	 * Seat rows drawn and hit-tested in the map's iteration order; the first seat of each list
	 * also supplies that row's label.
	 */
	LinkedHashMap<String, ArrayList<Asiento>> mapa;
	GestureDetector mGestureDetector;
	/**
	 * Ticket areas keyed by seat CodigoArea; a tapped seat whose area is missing here is ignored.
	 */
	HashMap<String, BoletoArea> boletos;
	ArrayList<AsientoDisplay> mAsientosSeleccionados;
	/**
	 * Pinch-zoom handler that keeps the zoom inside (minimum_zoom, zoom_maximo] and adjusts the
	 * pan so the content does not drift out of view.
	 */
	public class MultiTouchDetector extends
			ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// A step that would land on or below minimum_zoom or above zoom_maximo is dropped
			// whole, and the scale stays as it was.
			float NuevaEscala = mCanvasScale * detector.getScaleFactor();
			if (NuevaEscala > minimum_zoom && NuevaEscala <= zoom_maximo) {
				float EscalaAnterior = mCanvasScale;
				mCanvasScale = NuevaEscala;
				float anchoTotal = (mSeatsColumns * HORIZONTAL_STEP + OffsetX)
						* mCanvasScale;
				float altoTotal = (mSeatsRows * VERTICAL_STEP + OffsetY)
						* mCanvasScale;
				float anchoTotalAnterior = (mSeatsColumns * HORIZONTAL_STEP + OffsetX)
						* EscalaAnterior;
				float altoTotalAnterior = (mSeatsRows * VERTICAL_STEP + OffsetY)
						* EscalaAnterior;
				// Content size is (cols*55 + OffsetX) * scale; for 10 columns that is 680 * scale,
				// so zooming 1.0 to 1.2 grows the width by 136 and the pan moves 68 left to spread
				// the growth on both sides.
				float DiferenciaAncho = anchoTotalAnterior - anchoTotal;
				float DiferenciaAlto = altoTotalAnterior - altoTotal;
				float NuevoX = mCanvasTranslate.x + DiferenciaAncho / 2;
				float NuevoY = mCanvasTranslate.y + DiferenciaAlto / 2;
				// Clamps run right/bottom edge first, then x and y are capped at 0; when the
				// content is smaller than the view, the cap at 0 wins and it sticks to the
				// top-left corner.
				if (-NuevoX + getWidth() > anchoTotal) {
					NuevoX = getWidth() - anchoTotal;
				}
				if (-NuevoY + getHeight() > altoTotal) {
					NuevoY = getHeight() - altoTotal;
				}
				if (NuevoX > 0) {
					NuevoX = 0;
				}
				if (NuevoY > 0) {
					NuevoY = 0;
				}
				mCanvasTranslate.set(NuevoX, NuevoY);
			}
			invalidate();
			return true;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			return super.onScaleBegin(detector);
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			super.onScaleEnd(detector);
		}
	}
	/**
	 * One-finger handler: panning through onScroll and seat toggling through onSingleTapConfirmed,
	 * both inert until mDataReady is set.
	 */
	public class OneTouchDetector extends GestureDetector.SimpleOnGestureListener{
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			if (mDataReady) {
				PointF nuevaUbicacion = new PointF();
				float anchoTotal = (mSeatsColumns * HORIZONTAL_STEP + OffsetX)
						* mCanvasScale;
				float altoTotal = (mSeatsRows * VERTICAL_STEP + OffsetY)
						* mCanvasScale;
				// GestureDetector distances are previous minus current position, so a negative
				// value means the finger moved right or down and the translation grows toward 0.
				// Each axis moves all-or-nothing: a step that would cross the limit is skipped
				// rather than clamped. No invalidate is needed because the render thread redraws
				// continuously.
				if (distanceY < 0) {
					nuevaUbicacion.y = mCanvasTranslate.y + (-distanceY);
					if (nuevaUbicacion.y <= 0) {
						mCanvasTranslate.y = nuevaUbicacion.y;
					}
				} else {
					nuevaUbicacion.y = mCanvasTranslate.y - (distanceY);
					// Moving toward negative translation is allowed only while the far edge of the
					// scaled content still lies beyond the view edge.
					if ((-nuevaUbicacion.y + getHeight()) < altoTotal) {
						mCanvasTranslate.y = nuevaUbicacion.y;
					}
				}
				if (distanceX < 0) {
					nuevaUbicacion.x = mCanvasTranslate.x + (-distanceX);
					if (nuevaUbicacion.x <= 0) {
						mCanvasTranslate.x = nuevaUbicacion.x;
					}
				} else {
					nuevaUbicacion.x = mCanvasTranslate.x - (distanceX);
					if ((-nuevaUbicacion.x + getWidth()) < anchoTotal) {
						mCanvasTranslate.x = nuevaUbicacion.x;
					}
				}
			}
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent event) {
			if (!mDataReady) {
				return super.onSingleTapConfirmed(event);
			}
			float[] array_coordenadas = new float[] { event.getX(),
					event.getY() };
			// Inverts the drawing transform (translate, then scale about the pivot): first
			// subtract the translation, then divide by the scale. With scale 0.5 and translation
			// (-20, 0), a tap at (115, 150) maps to (270, 300), giving column round(140/55) = 3
			// and flipped grid row round(220/55) = 4.
			Matrix matrix = new Matrix();
			matrix.preScale(1f / mCanvasScale, 1f / mCanvasScale,
					mCanvasScalePivot.x, mCanvasScalePivot.y);
			matrix.preTranslate(-mCanvasTranslate.x, -mCanvasTranslate.y);
			matrix.mapPoints(array_coordenadas);
			// The row index is flipped as mSeatsRows - 1 - row, and seats are compared after the
			// same flip, so the match is in effect on the rounded seat Y.
			Point ejes = new Point(
					Math.round( (array_coordenadas[0] - OffsetX)
							/ HORIZONTAL_STEP), mSeatsRows - 1
							- Math.round( (array_coordenadas[1] - OffsetY)
									/ VERTICAL_STEP));

			Asiento asientoSeleccionado = null;

			for (Map.Entry<String, ArrayList<Asiento>> entry : mapa.entrySet()) {
				ArrayList<Asiento> asientos = entry.getValue();
				for (Asiento asiento : asientos) {
					int Y = Math.round(mSeatsRows - 1 - asiento.Y);
					int X = Math.round(asiento.X);
					if (X == ejes.x && Y == ejes.y) {
						asientoSeleccionado = asiento;
						// This break leaves only the current row's list; the remaining rows are
						// still scanned.
						break;
					}
				}
			}
			if (asientoSeleccionado != null) {
				BoletoArea boleto = null;
				if(boletos.containsKey(asientoSeleccionado.CodigoArea)){
					boleto = boletos.get(asientoSeleccionado.CodigoArea);
				}
				if(boleto != null){
					switch (asientoSeleccionado.tipoAsiento) {
					// Tapping a selected seat frees it: it goes back to SPECIAL or to the
					// DISPONIBLE constant for its IndexArea, and its entry is removed from the
					// area's list by matching IdFisico.
					case SELECCIONADO:
						if (asientoSeleccionado.special) {
							asientoSeleccionado.tipoAsiento = Asiento.TipoAsiento.SPECIAL;
						} else {
							asientoSeleccionado.tipoAsiento = Asiento.TipoAsiento
									.valueOf("DISPONIBLE" + asientoSeleccionado.IndexArea);
						}
						for(int i=0;i<boleto.asientosSeleccionados.size();i= i + 1){
							if(boleto.asientosSeleccionados.get(i).IdFisico.compareTo(asientoSeleccionado.IdFisico)==0){
								boleto.asientosSeleccionados.remove(i);
							}
						}
						break;
					case DISPONIBLE0:
					case DISPONIBLE1:
					case DISPONIBLE2:
					case DISPONIBLE3:
					case DISPONIBLE4:
					case DISPONIBLE5:
						selectSeat(boleto, asientoSeleccionado);
						break;
					// Special seats first show a confirmation dialog when the area allows seats;
					// with zero allowed, selectSeat is called directly so that its no-seats dialog
					// appears instead.
					case SPECIAL:
						if (boleto.totalAsientos>0){
							showSpecialSeatMessage(boleto, asientoSeleccionado);
						}else{
							selectSeat(boleto, asientoSeleccionado);
						}
					default:
						break;
					}
				}
			}
			return super.onSingleTapConfirmed(event);
		}
	}

	/**
	 * Shows the warning stored under the preference key AlertaAsientosEspeciales, or an empty
	 * message when it is absent. The seat is selected only from the accept button, so dismissing
	 * the dialog any other way leaves the seat as it was.
	 */
	private void showSpecialSeatMessage(final BoletoArea boleto,final Asiento asientoSeleccionado) {
		Context context = this.getContext();
		SharedPreferences preferences = context.getSharedPreferences(
				CINEPOLIS_PREFERENCIAS, Context.MODE_PRIVATE);
		String alertaDesc = preferences
				.getString("AlertaAsientosEspeciales", "");
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
		alertDialog
				.setMessage(alertaDesc)
				.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// User clicked OK button
						selectSeat(boleto, asientoSeleccionado);
					}
				}).show();
	}
	/**
	 * Selects a seat within its area's limit totalAsientos. With a limit of 0 it only shows a
	 * non-cancelable dialog naming the area. Otherwise it marks the seat SELECCIONADO and appends
	 * it, creating the list if needed. When the list already holds the limit, the oldest seat is
	 * taken out first: with a limit of 2 and [A, B] selected, tapping C leaves [B, C], with A
	 * restored to SPECIAL or a DISPONIBLE state.
	 */
	private void selectSeat(BoletoArea boleto, Asiento asientoSeleccionado) {
		if (boleto.totalAsientos==0){
			AlertDialog.Builder alertDialogOne = new AlertDialog.Builder(getContext());
			String mensaje = this.getContext().getString(R.string.no_asientos_area); 
			mensaje += " \""+boleto.nombreArea+"\"";
			alertDialogOne.setCancelable(false);
			alertDialogOne.setMessage(mensaje).setTitle(R.string.cinepolis);
			alertDialogOne.setPositiveButton(R.string.aceptar,null);
			alertDialogOne.show();
		}else{
			asientoSeleccionado.tipoAsiento = Asiento.TipoAsiento.SELECCIONADO;
			if (boleto.asientosSeleccionados == null){
				boleto.asientosSeleccionados = new ArrayList<Asiento>();
				boleto.asientosSeleccionados.add(asientoSeleccionado);
			}
			else{
				if (boleto.totalAsientos > boleto.asientosSeleccionados.size()){
					boleto.asientosSeleccionados.add(asientoSeleccionado);
				}
				else{
					// Sin lugares disponibles: se libera el primer asiento seleccionado
					if (boleto.asientosSeleccionados.get(0).special ){
						boleto.asientosSeleccionados.get(0).tipoAsiento = Asiento.TipoAsiento.SPECIAL;							
					}
					else{
						boleto.asientosSeleccionados.get(0).tipoAsiento = Asiento.TipoAsiento
							.valueOf("DISPONIBLE" + asientoSeleccionado.IndexArea);							
					}
					boleto.asientosSeleccionados.remove(0);
					boleto.asientosSeleccionados.add(asientoSeleccionado);
				}
			}
		}
	}
	/**
	 * The translation starts out as the same object as the scale pivot; EstableceDatosAsientos
	 * later gives it its own PointF before any drawing or scrolling happens.
	 */
	public SeatsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCanvasTranslate = mCanvasScalePivot;
		mGestureDetector = new GestureDetector(context, new OneTouchDetector());
		mScaleGestureDetector = new ScaleGestureDetector(context,
				new MultiTouchDetector());
		mAsientosSeleccionados = new ArrayList<AsientoDisplay>();
		this.setOnTouchListener(this);
	}
	/**
	 * Builds the paints and the screen outline. It reads mMaxSurfaceViewWidth, so it has to run
	 * after that width is set, as EstableceDatosAsientos does.
	 */
	public void configColors() {
		Paint paint = new Paint();
		// configuro los colores de los asientos
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		// Nine paints indexed by Asiento.TipoAsiento ordinal; any constant looked up here must
		// have an ordinal below nine.
		mPaints = new Paint[] { new Paint(paint), new Paint(paint),
				new Paint(paint), new Paint(paint), new Paint(paint),
				new Paint(paint), new Paint(paint), new Paint(paint),
				new Paint(paint) };
		mPaints[Asiento.TipoAsiento.SELECCIONADO.ordinal()]
				.setColor(Color.parseColor("#F0C41F"));
		mPaints[Asiento.TipoAsiento.OCUPADO.ordinal()]
				.setColor(Color.parseColor("#000000"));
		mPaints[Asiento.TipoAsiento.DISPONIBLE0.ordinal()]
				.setColor(Color.parseColor("#6d6d6d"));
		mPaints[Asiento.TipoAsiento.DISPONIBLE1.ordinal()].setARGB(255, 101, 139, 172);// Azul muy claro
		mPaints[Asiento.TipoAsiento.DISPONIBLE2.ordinal()].setARGB(255, 70, 110, 149);// azul claro
		mPaints[Asiento.TipoAsiento.DISPONIBLE3.ordinal()].setARGB(255, 68, 92, 116);// azul fuerte
		mPaints[Asiento.TipoAsiento.DISPONIBLE4.ordinal()].setARGB(255, 101, 139, 172);// Azul muy claro
		mPaints[Asiento.TipoAsiento.DISPONIBLE5.ordinal()].setARGB(255, 101, 139, 172);// Azul muy claro
		mTextSeatsPaint = new Paint(paint);
		mTextSeatsPaint.setARGB(255, 255, 255, 255);// blanco
		mTextSeatsPaint.setTextAlign(Paint.Align.CENTER);
		mTextSeatsPaint.setTextSize(22.0f);
		mTextSeatsPaint.setTypeface(Typeface.create("sans-serif-light",
				Typeface.NORMAL));
		mTextColumnsPaint = new Paint(mTextSeatsPaint);
		mTextColumnsPaint.setARGB(255, 255, 255, 255);// blanco
		mTextColumnsPaint.setTextSize(30f);
		// The four points form a rectangle 30 units tall with its top at canvas y 0, running from
		// x = OffsetX - 60 to x = maxWidth - 35 + OffsetX; with 10 columns (maxWidth 550) that is
		// x 70 to 645.
		PointF pointScreen1 = new PointF(SEAT_RADIUS + 1
				* (mMaxSurfaceViewWidth - HORIZONTAL_STEP) + OffsetX,
				OffsetY - 50);
		PointF pointScreen2 = new PointF(
				(mMaxSurfaceViewWidth - HORIZONTAL_STEP) * 0 - 60 + OffsetX,
				OffsetY - 50);
		PointF pointScreen3 = new PointF(
				(mMaxSurfaceViewWidth - HORIZONTAL_STEP) * 0 - 60 + OffsetX, 0);
		PointF pointScreen4 = new PointF(SEAT_RADIUS + 1
				* (mMaxSurfaceViewWidth - HORIZONTAL_STEP) + OffsetX, 0);
		mCinemaScreenPath = new Path();
		mCinemaScreenPath.moveTo(pointScreen4.x, pointScreen4.y);
		mCinemaScreenPath.lineTo(pointScreen3.x, pointScreen3.y);
		mCinemaScreenPath.lineTo(pointScreen2.x, pointScreen2.y);
		mCinemaScreenPath.lineTo(pointScreen1.x, pointScreen1.y);
		mCinemaScreenPath.lineTo(pointScreen4.x, pointScreen4.y);
		mCinemaScreenLegendPaint = new Paint(paint);
		mCinemaScreenLegendPaint.setColor(Color.parseColor("#000000"));
		mCinemaScreenLegendPaint.setTextSize(30f);
		mCinemaScreenLegendPaint.setTypeface(Typeface.create("sans-serif-light",
				Typeface.NORMAL));
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Records the current view size; every branch below then ends the method without further
		// work.
		mSurfaceViewWidth = this.getWidth();
		mSurfaceViewHeight = this.getHeight();
		if (mSurfaceViewHeight != 0) {
			if (mSurfaceViewWidth == 0)
				return;
		} else if (mSurfaceViewWidth != 0) {
		} else {
			return;
		}
	}
	ScaleGestureDetector mScaleGestureDetector;
	@Override
	public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
		// The scroll counter is cleared when a gesture ends or is cancelled.
		if (event.getAction() == MotionEvent.ACTION_CANCEL
				|| event.getAction() == MotionEvent.ACTION_UP)
			mScrollEvents = 0;

		// The pinch detector sees every event, but the gesture detector only single-pointer ones,
		// so a two-finger pinch does not also pan or count as a tap.
		mScaleGestureDetector.onTouchEvent(event);
		if (event.getPointerCount() == 1) {
			mGestureDetector.onTouchEvent(event);
		}

		return true;
	}
	/**
	 * Stops the render loop and waits for the thread to finish. resume must have been called
	 * first, or mRenderThread is null when join runs.
	 */
	public void pause() {
		mRunning = false;
		try {
			mRenderThread.join();
			mRenderThread = null;
		} catch (InterruptedException e) {
			Log.v("SURFACE", "Error " + e.getLocalizedMessage());
		}
	}
	/**
	 * Starts a new render thread each time; it loops until pause clears mRunning.
	 */
	public void resume() {
		mRunning = true;
		mRenderThread = new Thread(this);
		mRenderThread.start();
	}
	/**
	 * Render loop that spins continuously and draws a frame only when data is ready and the
	 * surface is valid. Translating before scaling means seat geometry is written in unscaled
	 * canvas units and the pan in screen pixels.
	 */
	public void run() {
		while (mRunning) {
			if (mDataReady && mHolder.getSurface().isValid()) {
				mCanvas = mHolder.lockCanvas();
				mCanvas.drawColor(Color.parseColor("#282828"));
				mCanvas.translate(mCanvasTranslate.x, mCanvasTranslate.y);
				mCanvas.scale(mCanvasScale, mCanvasScale, mCanvasScalePivot.x,
						mCanvasScalePivot.y);
				
				Paint screen_color = new Paint();
				screen_color.setColor(Color.WHITE);
				mCanvas.drawPath(mCinemaScreenPath, screen_color);
				// The screen caption sits at maxWidth/2 - 85 + OffsetX, 55 units above the first
				// row.
				mCanvas.drawText("Pantalla", ((mMaxSurfaceViewWidth / 2) - 85)
						+ OffsetX, OffsetY - 55, mCinemaScreenLegendPaint);
				
				for (Map.Entry<String, ArrayList<Asiento>> entry : mapa
						.entrySet()) {
					ArrayList<Asiento> listaAsientos = entry.getValue();
					if (listaAsientos.size() > 0) {
						Asiento asiento = listaAsientos.get(0);
						// Row label drawn left of the grid at x = OffsetX - 100, lowered 9 units
						// from the row centre.
						mCanvas.drawText(asiento.TextoFila, OffsetX - 100,
								9 + VERTICAL_STEP
										* Math.round(asiento.Y) + OffsetY,
								mTextColumnsPaint);

						for (int i = 0; i < listaAsientos.size(); i += 1) {
							Asiento asientoActual = listaAsientos.get(i);
							float X = HORIZONTAL_STEP
									* Math.round(asientoActual.X) + OffsetX;
							float Y = VERTICAL_STEP
									* Math.round(asientoActual.Y) + OffsetY;

							// Paint choice: SPECIAL, OCUPADO and SELECCIONADO always use the fixed
							// paints by ordinal; any other state uses the per-area paint from
							// mPaintsMap when one exists for the seat's area, and otherwise falls
							// back to the same ordinal paint.
							Paint currentPaint = null;
							int index = 0;
							if (asientoActual.tipoAsiento == Asiento.TipoAsiento.SPECIAL) {
								if (index == 0) {
									currentPaint = mPaints[asientoActual.tipoAsiento
											.ordinal()];
								}
							} else if (asientoActual.tipoAsiento == Asiento.TipoAsiento.OCUPADO
									|| asientoActual.tipoAsiento == Asiento.TipoAsiento.SELECCIONADO) {
								// Colores predeterminados: se toman de mPaints
							} else if (mPaintsMap != null) {
								currentPaint = mPaintsMap
										.get(asientoActual.CodigoArea);
							}

							if (currentPaint == null) {
								currentPaint = mPaints[asientoActual.tipoAsiento
										.ordinal()];
							}

							RectF rect = new RectF(X - SEAT_RADIUS, Y
									- SEAT_RADIUS, SEAT_RADIUS + X, SEAT_RADIUS
									+ Y);
							try {
								// Special seats are drawn as the ic_asiento bitmap stretched into
								// the seat square, decoded again for each such seat in each frame;
								// any other seat is drawn as a rounded square.
								if (asientoActual.tipoAsiento == Asiento.TipoAsiento.SPECIAL) {
									Bitmap bitmap = BitmapFactory
											.decodeResource(this.getContext()
													.getResources(),
													R.drawable.ic_asiento);
									Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
									mCanvas.drawBitmap(bitmap, null, rect,
											paint);
								} else {
									mCanvas.drawRoundRect(rect, 10, 10,
											currentPaint);
								}
							} catch (ArrayIndexOutOfBoundsException e) {
								Log.e("test", "error", e);
							}
							if (asientoActual.tipoAsiento != Asiento.TipoAsiento.SPECIAL) {
								// Filling the lower three quarters of the square again squares off
								// the bottom corners of the rounded rectangle; the column text is
								// then drawn 7 units below the centre.
								rect = new RectF(X - SEAT_RADIUS, Y
										- SEAT_RADIUS / 2, SEAT_RADIUS + X,
										SEAT_RADIUS + Y);
								mCanvas.drawRect(rect,
										currentPaint);
								String texto = asientoActual.TextoColumna;
								if (texto == null) {
									texto = "";
								}
								mCanvas.drawText(texto, HORIZONTAL_TEXT_OFFSET
										+ X, VERTICAL_TEXT_OFFSET + Y,
										mTextSeatsPaint);
							}
						}
					}
				}
				// When nuevo is set, a 5x5 marker is drawn there in paint index 3.
				if (nuevo != null) {
					mCanvas.drawRoundRect(new RectF(nuevo.x, nuevo.y, nuevo.x
							+ 5, nuevo.y + 5), 0, 0,
							mPaints[3]);
				}
				mHolder.unlockCanvasAndPost(mCanvas);
			}
		}
	}
	/**
	 * Loads the seat data and fits the layout. map_seats must be a LinkedHashMap, or the cast
	 * throws ClassCastException. The initial zoom fits the width: ancho 1080 with 20 columns gives
	 * 1080 / (1100 + 130) ≈ 0.878. Without a positive ancho it falls back to 0.7. That zoom
	 * becomes the floor, and the ceiling is one more.
	 */
	public void EstableceDatosAsientos(Map<String, ArrayList<Asiento>> map_seats,int maxCol ,int maxRow,
			HashMap<String, BoletoArea> boletos, int ancho) {
		mapa = (LinkedHashMap) map_seats;
		this.boletos = boletos;
		mSeatsRows = maxRow;
		mSeatsColumns = maxCol;
		mMaxSurfaceViewHeight = mSeatsRows * VERTICAL_STEP;
		mMaxSurfaceViewWidth = mSeatsColumns * HORIZONTAL_STEP;
		measure(MeasureSpec.EXACTLY, MeasureSpec.EXACTLY);
		
		if(ancho >0){
			mCanvasScale = ancho/(mMaxSurfaceViewWidth+OffsetX);
		}
		else{
			mCanvasScale = (float) (0.7);
		}
		minimum_zoom = mCanvasScale;
		zoom_maximo = minimum_zoom + 1;
		
		// The pan is reset to the top-left before drawing starts.
		mCanvasTranslate = new PointF(0,0);
		configColors();
		// Set last, after the paints and scale exist, so the render thread and gesture handlers
		// never read a half-configured view.
		mDataReady = true;
	}
	/**
	 * Standalone SurfaceView with empty holder callbacks whose onDraw fills black and draws a star
	 * bitmap at the origin; the bitmap is decoded when the instance is built.
	 */
	public class SurafaceClass extends SurfaceView implements
			SurfaceHolder.Callback {
		Paint paint = new Paint();
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_rating_star_on_normal_holo_dark);
		public SurafaceClass(Context context) {
			super(context);
		}
		public void surfaceCreated(SurfaceHolder holder) {
		}
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}
		public void surfaceDestroyed(SurfaceHolder holder) {
		}
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(Color.BLACK);
			canvas.drawBitmap(mBitmap, 0, 0, paint);
		}
	}
	/**
	 * Per-area paints keyed by CodigoArea, used only for seats in the DISPONIBLE states; passing
	 * null brings back the fixed colours.
	 */
	public void setPaintsMap(Map<String, Paint> map) {
		mPaintsMap = map;
	}
	private Map<String, Paint> mPaintsMap;
	Point nuevo;

}
