/*
 * A request bean that Gson serializes, with each field mapped to a snake_case JSON key through
 * SerializedName. The payment, session and card data are public fields assigned directly. The
 * anti-fraud parts (city, client position, cinema and movie) are private and set only through
 * setters. The nested Location type serves both the client's position and the cinema's position.
 */
package com.ia.cinepolis.android.smartphone.compras;

import com.google.gson.annotations.SerializedName;
import com.ia.cinepolis.android.smartphone.base.BaseBean;

/**
 * Body of the Visa Checkout payment: the encrypted payment data, the decrypted card and billing
 * data, the purchase session and anti-fraud data (positions, cinema, movie, device fingerprint).
 */
public class PaymentVisaCheckoutRequest extends BaseBean {

	@SerializedName("country_code")
	public String countryCode;

	@SerializedName("data")
	public String data;

	@SerializedName("wrapped_key")
	public String wrappedKey;

	@SerializedName("session_id")
	public String sessionId;

	@SerializedName("call_id")
	public String callId;

	@SerializedName("bill_to")
	public BillTo billTo;

	@SerializedName("card")
	public CardVisaCheckout card;

	@SerializedName("loyalty_card")
	public String loyaltyCard;

	@SerializedName("fingerprint_id")
	public String fingerPrintId;

	/**
	 * A primitive boolean, so it is always present in the JSON and false unless set.
	 */
	@SerializedName("fingerprint_raw")
	public boolean fingerPrintRaw;

	/**
	 * Private, and written only through setCity and the other setters below.
	 */
	@SerializedName("city")
	private String city;

	@SerializedName("client_position")
	private Location clientPosition;

	@SerializedName("cinema")
	private CinemaPurchase cinema;

	@SerializedName("movie")
	private MoviePurchase movie;

	public void setCity(String city) {
		this.city = city;
	}

	public void setClientPosition(Location clientPosition) {
		this.clientPosition = clientPosition;
	}

	public void setCinema(CinemaPurchase cinema) {
		this.cinema = cinema;
	}

	public void setMovie(MoviePurchase movie) {
		this.movie = movie;
	}

	/**
	 * The coordinates are primitive doubles, so an unset coordinate is serialized as 0.0 rather
	 * than omitted.
	 */
	public static class Location extends BaseBean {

		@SerializedName("latitude")
		private double latitude;

		@SerializedName("longitude")
		private double longitude;

		public void setLatitude(double latitude) {
			this.latitude = latitude;
		}

		public void setLongitude(double longitude) {
			this.longitude = longitude;
		}
	}

	/**
	 * The cinema's position uses the same Location type as the client position, so both serialize
	 * with latitude and longitude keys.
	 */
	public static class CinemaPurchase extends BaseBean {

		@SerializedName("name")
		private String name;

		@SerializedName("position")
		private Location position;

		@SerializedName("type")
		private String type;

		public void setName(String name) {
			this.name = name;
		}

		public void setPosition(Location position) {
			this.position = position;
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	/**
	 * Duration is carried as a String, so any formatting is up to whoever sets it.
	 */
	public static class MoviePurchase extends BaseBean {

		@SerializedName("duration")
		private String duration;

		@SerializedName("name")
		private String name;

		@SerializedName("format")
		private String format;

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setFormat(String format) {
			this.format = format;
		}
	}
}
