package com.ia.cinepolis.android.smartphone.widgets.experimental;

import android.os.Parcel;
import android.os.Parcelable;

/** Implements the Parcelable interface so a seat can be written to a parcel*/
public class Seat implements Parcelable {

    /** The number of a single seat (eg K12)*/
	public String seatNumber;
	
	/** The x axis coordinate relative to the seatsLayout. */
	public int x;
	
	/** The y axis coordinate relative to the seatsLayout. */
	public int y;

    /** Constructor */
	public Seat() {}
	
	/** Constructor 
	 * @param seatDesignation The number of a single seat (eg K12)*/
	public Seat(String seatDesignation)
	{
		this.seatNumber = seatDesignation;
	}
	
	/** Constructor 
	 * @param seatDesignation The number of a single seat (eg K12)*/
	public Seat(String seatDesignation, int xCoord, int yCoord)
	{
		this.seatNumber = seatDesignation;
		this.x = xCoord;
		this.y = yCoord;
	}
	
	/** Constructor used when creating from a parcel */
	public Seat(Parcel in)
	{
		// The read order must match writeToParcel: the string, then x, then y.
		this.seatNumber = in.readString();
		this.x = in.readInt();
		this.y = in.readInt(); 
	}
	
	/** Redefine the equals method so that seats are equal if their number is equal*/	
	public boolean equals(Object theObject)
	{
		// Seats are compared by seatNumber only, and the coordinates are ignored.
		if ( theObject instanceof Seat)
			return ((Seat)theObject).seatNumber == null ? seatNumber == null : ((Seat)theObject).seatNumber.equals(seatNumber);
		
		return false;
	}
	
	/** Seats with the same number have the same hash code */
	public int hashCode()
	{
		return seatNumber == null ? 0 : seatNumber.hashCode();
	}
	
	/** Required for the parcel 
	 * @hide */
	public int describeContents() 
	{
		// The parcel holds no file descriptors.
		return 0;
	}

	@Override
	/** Required for the parcel*/
	/** @hide */
	public void writeToParcel(Parcel out, int flags) 
	{
		// The write order must match Seat(Parcel): the string, then x, then y.
		out.writeString(seatNumber);
		out.writeInt(x);
		out.writeInt(y);
	} 
	
	/** Required for the parcel */
	public static final Parcelable.Creator<Seat> CREATOR = new SeatCreator();
	
	/** Creates a Seat from a parcel
	 * @hide */
	private static class SeatCreator implements Parcelable.Creator<Seat>
	{
		public Seat createFromParcel(Parcel in)
		{
			return new Seat(in);
		}
		
		/**
		 * Returns an array of nulls of the requested size.
		 */
		public Seat[] newArray(int size)
		{
			return new Seat[size];
		}
	}
}
