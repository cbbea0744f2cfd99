/*
 * Result of a loyalty member transaction list call. The constructor sets response to "" and
 * success to false; errorDescription and transactions stay null until filled.
 */
package com.ia.cinepolis.android.smartphone.vo.vista.loyalty;

import com.ia.cinepolis.android.smartphone.data.TransaccionClubCinepolis;

import java.util.ArrayList;

public class GetMemberTransactionListResponse  { 
		public String response;
		public String errorDescription;
		public int responseCode;
		public boolean success;
		public ArrayList<TransaccionClubCinepolis> transactions;
		
		public GetMemberTransactionListResponse(){
			response = "";
			success = false;
		}		
}
