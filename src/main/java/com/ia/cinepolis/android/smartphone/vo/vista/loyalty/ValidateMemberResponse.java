/*
 * Result of validating a loyalty member. The constructor sets every string field except
 * userSessionId to "" and success to false. getLoyaltyBalance picks a points figure out of
 * balanceList.
 */
package com.ia.cinepolis.android.smartphone.vo.vista.loyalty;

import java.util.ArrayList;

public class ValidateMemberResponse  { 
		public String response;
		public String errorDescription;
		public int responseCode;
		public boolean success;
		public String userSessionId;
		
		public String memberId;
		public String fullName;
		public String email;
		public String city;
		public String state;
		public String cardNumber;
		public String levelId;
		public ArrayList<LoyaltyMemberBalance> balanceList;
		
		public ValidateMemberResponse(){
			response = "";
			errorDescription = "";
			success = false;
			memberId = "";
			fullName = "";
			email = "";
			city = "";
			state = "";
			cardNumber = "";
			levelId = "";
		}

		/**
		 * Get the loyalty balance for the customer from the balance list
		 * 
		 * @return the actual loyalty balance for the member
		 * */
		public String getLoyaltyBalance() {
			// Starts from "0.0", which is returned when balanceList is null, empty or has no
			// matching entry.
			String resp = "0.0";
			if(null != balanceList && !balanceList.isEmpty()) {
				// Scans the whole list and keeps the last entry whose balanceTypeId is "2" or
				// whose name contains "puntos", so a later match replaces an earlier one.
				for(LoyaltyMemberBalance balance : balanceList) {
					if(balance.balanceTypeId.equals("2") || balance.name.toLowerCase().contains("puntos")) {
						resp = balance.pointsRemaining;
					}
				}				
			}
			return resp;
		}
}
