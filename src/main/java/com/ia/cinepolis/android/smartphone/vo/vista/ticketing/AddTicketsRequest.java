/*
 * Request for adding tickets to a session. It names the cinema, the session and the user session,
 * lists the ticketTypes to add, and sets flags for seat allocation and for what the reply should
 * include. It has only fields, so booleans start false and ints start at 0.
 */
package com.ia.cinepolis.android.smartphone.vo.vista.ticketing;

import com.ia.cinepolis.android.smartphone.vo.TicketType;

import java.util.ArrayList;

public class AddTicketsRequest {
	  public boolean skipAutoAllocation;
	  public String sessionId;
	  public String userSessionId;
	  public boolean userSelectedSeatingSupported;
	  
	  public boolean returnSeatData;
	  public boolean reorderSessionTickets;
	  public boolean excludeAreasWithoutTickets;
	  public boolean returnDiscountInfo;
	  public int bookingFeeOverride;
	  public boolean includeSeatNumbers;
	  public boolean includeAllSeatPriorities;
	  public boolean returnOrder;
	  public int bookingMode;
	  public String cinemaId;
	  public ArrayList<TicketType> ticketTypes;
	  public boolean processOrderValue;
}
