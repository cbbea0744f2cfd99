/*
 * EditText that shows a clear icon at its right edge only while the field is flagged
 * pre-populated; releasing a tap on that icon empties the text, drops the flag, hides the icon,
 * takes focus and notifies a Listener. Every constructor ends in init, which picks the icon and
 * registers the view as its own touch and focus listener. The public setOnTouchListener and
 * setOnFocusChangeListener are overridden to only store the caller's listener, which the view's
 * own handlers then call, so outside listeners still run alongside the clear logic.
 */
package com.pelvinex.checkout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.utils.DensityUtils;

public class ClearableEditText extends EditText implements View.OnFocusChangeListener, View.OnTouchListener {

	private Drawable mDrawable;

	private OnFocusChangeListener focusChangeListener;

	private OnTouchListener touchListener;

	/**
	 * Decides both whether the icon is shown and whether a tap in the icon area clears; it changes
	 * only through setPrePopulatedFlag and a clearing tap.
	 */
	private boolean mIsPrePopulated = false;
	private Context mContext;

	private Listener listener;

	private static final String TAG = ClearableEditText.class.getSimpleName();

	/**
	 * listener whenever x icon is click to clear the edit text.
	 * 
	 */
	public interface Listener {

		void didClearText();
	}

	public ClearableEditText(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	/**
	 * Constructor for fields built in code: with no attributes it sets size, hint, colours and
	 * background itself, and turns off long click.
	 */
	public ClearableEditText(final Context context, final String hint) {
		super(context);
		mContext = context;
		setTextSize(14.0F);
		setHint(DensityUtils.formatHint(hint));
		setTextColor(Color.BLACK);
		setHintTextColor(mContext.getResources().getColor(R.color.com_pelvinex_checkout_et_hint_color));
		setBackgroundResource(R.drawable.com_pelvinex_checkout_edittext_drawable);
		setLongClickable(false);
		init();
	}

	public ClearableEditText(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	/**
	 * Looks up a drawable by a name and type built at runtime in this app's package; getIdentifier
	 * returns 0 when nothing matches, so the platform presence_offline drawable is kept as the
	 * fallback.
	 */
	private int getDefaultClearIconId() {
		int DEFAULT_CLEAR_ICON_ID = android.R.drawable.presence_offline;
		String drawableName = decodeString((byte) 32, (short) 34, (byte) encodedStrings[39]).intern();
		String drawableType = decodeString((byte) 33, (short) 27, (short) 29).intern();

		int clearIconId = mContext.getResources()
				.getIdentifier(drawableName, drawableType, mContext.getPackageName());
		if (clearIconId != 0) {
			DEFAULT_CLEAR_ICON_ID = clearIconId;
		}
		return DEFAULT_CLEAR_ICON_ID;
	}

	private void init() {
		// Index 2 is the right compound drawable; an icon set there in layout XML takes precedence
		// over the looked-up one.
		mDrawable = getCompoundDrawables()[2];
		if (mDrawable == null) {
			mDrawable = getResources().getDrawable(getDefaultClearIconId());
		}
		// Bounds are needed because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
		// draws each drawable with the bounds it already has.
		mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
		setClearIconVisible();
		// Calls super because this class's overrides only store a listener and would not register
		// the view as the handler.
		super.setOnTouchListener(this);
		super.setOnFocusChangeListener(this);
	}

	/**
	 * True for null or zero length; a string of spaces counts as non-empty.
	 */
	public static boolean isEmpty(final CharSequence str) {
		if (str != null) {
			if (str.length() == 0) {
				return true;
			}
			return false;
		}
		return true;
	}

	private void setClearIconVisible() {

		byte _byteVal = (byte) encodedStrings[39];
		decodeString((byte) _byteVal, (byte) _byteVal, (byte) encodedStrings[1]).intern();

		// Keeps the left, top and bottom drawables and toggles only the right slot between the
		// clear icon and null.
		if (isPrePopulated()) {
			setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mDrawable,
					getCompoundDrawables()[3]);
		} else {
			setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
		}
	}

	public boolean isPrePopulated() {

		return mIsPrePopulated;
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		if (focusChangeListener != null) {
			focusChangeListener.onFocusChange(v, hasFocus);
		}
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (getCompoundDrawables()[2] != null) {
			// The hit zone is the icon's width inside the right padding: with width 300,
			// paddingRight 10 and an icon 40 wide, the threshold is 250, so x 260 hits and x 240
			// does not.
			boolean tappedX = event.getX() > (getWidth() - getPaddingRight() - mDrawable.getIntrinsicWidth());
			if (tappedX) {
				if (mIsPrePopulated) {

					// Only ACTION_UP clears; other actions in the icon zone return true, so the
					// event is consumed and never reaches the EditText's own touch handling.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						// The flag is cleared before setClearIconVisible so that call hides the
						// icon.
						mIsPrePopulated = false;
						setText("");
						setClearIconVisible();
						requestFocus();

						if (listener == null) {

							return true;
						}

						listener.didClearText();
						return true;

					}
					return true;
				}

			}
		}
		// Outside the icon zone, or when not pre-populated, the caller's listener decides; false
		// lets the EditText handle the event normally.
		if (touchListener != null) {
			if (touchListener.onTouch(v, event)) {
				return true;
			} else {
				return false;
			}
		}
		return false;

	}

	@Override
	public void setOnFocusChangeListener(final OnFocusChangeListener focusChangeListener) {
		this.focusChangeListener = focusChangeListener;
	}

	@Override
	public void setOnTouchListener(final OnTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	public void setPrePopulatedFlag(final boolean isPrePopulated) {
		mIsPrePopulated = isPrePopulated;
		this.setClearIconVisible();
	}

	/**
	 * This should be used to set the pre populated text.
	 * 
	 * @param isPrePopulated
	 *            whether the text counts as pre-populated.
	 * @param text
	 *            - pre-populated text.
	 */

	public void setPrePopulatedText(final boolean isPrePopulated, final String text) {
		setText(text);
		setPrePopulatedFlag(isPrePopulated);
		// Puts the cursor after the last character, so text "abc" gives selection 3.
		setSelection(getText().toString().length());

	}

	public void setListener(final Listener listener) {
		this.listener = listener;
	}
	private static int seed = 5;
	private static final byte[] encodedStrings = {5, 9, 13, -123, -52, 1, -2, 11, -11, -8, 82, 
			-82, -4, 11, -13, -1, -3, -7, 7, 9, 
			-21, 13, -1, 66, -72, -8, 9, -8, 69, -15, 
			11, -16, 15, -24, 20, -3, -12, 5, -14, 0, 
			12, -25, 11, -12, 16, 0, -6, -7, 1, 
			0, -10, -6, -8, -1, 19, -6, -11, 5, 
			2, -19, 17, -12, 4, -14, -1, 13, -22, 
			12, -9, 5, 0, -19, 3, -5, 
		};
	private static String decodeString(byte key, short seed, short length) {
		byte[] bufferedBytes = encodedStrings;
		// length must be below 37: the array holds 37 - length bytes, and the loop writes index 0
		// before it checks the size.
		byte[] rawBytes = new byte[37 - length];
		int bufferedBytesIndex = seed + 4;
		int value = key + 67;
		int rawBytesIndex = 0;
		// each output byte is derived from the previous one and the next table entry
		while (true) {
			rawBytes[rawBytesIndex++] = (byte) value;
			if (rawBytesIndex == rawBytes.length) {
				break;
			}
			// The new value is the previous value minus the table entry minus 2, cut to its low 8
			// bits when stored.
			value = value - bufferedBytes[bufferedBytesIndex++] - 2;
		}
		// This String constructor takes each byte as a char's low 8 bits and uses 0 as the high
		// byte.
		return new String(rawBytes, 0);
	}
}
