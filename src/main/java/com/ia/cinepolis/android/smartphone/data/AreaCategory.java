package com.ia.cinepolis.android.smartphone.data;

/**
 * A seating area of a session as the ticket type dataset describes it: code, whether seats are
 * chosen in it, description and sequence number.
 */
public class AreaCategory {
	private String code;
	private boolean seatAllocation;
	private String description;
	private int number;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean isSeatAllocation() {
		return seatAllocation;
	}

	public void setSeatAllocation(boolean seatAllocation) {
		this.seatAllocation = seatAllocation;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
