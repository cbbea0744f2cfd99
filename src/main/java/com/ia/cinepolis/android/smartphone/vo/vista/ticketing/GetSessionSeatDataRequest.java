/*
 * Request for a session's seat layout, naming the cinema, session and user session. Its boolean
 * flags choose which seat kinds and extras to include, and all start false.
 */
package com.ia.cinepolis.android.smartphone.vo.vista.ticketing;

public class GetSessionSeatDataRequest {
	public String userSessionId;
	public String sessionId;
	public String cinemaId;
	public boolean returnOrder;
	public boolean includeAllSeatPriorities;
	public boolean includeSeatNumbers;
	public boolean excludeAreasWithoutTickets;
	public boolean includeGreyAndSofaSeats;
	public boolean includeHouseSpecialSeats;
	public boolean includeBrokenSeats;
	
	public GetSessionSeatDataRequest(){
		
	}
}
