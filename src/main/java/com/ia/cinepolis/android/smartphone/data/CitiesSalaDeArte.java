package com.ia.cinepolis.android.smartphone.data;

/**
 * A city where a Sala de Arte movie is shown, as the Sala de Arte cities service returns it.
 */
public class CitiesSalaDeArte {
	int id;
	String city_name;

	public int getId() {
		return id;
	}

	public String getCity_name() {
		return city_name;
	}

	@Override
	public String toString() {
		return city_name;
	}
}
