package com.ia.cinepolis.android.smartphone.vo.vista.loyalty;

/**
 * One balance of a loyalty member (points, visits...) from the ValidateMember answer.
 */
public class LoyaltyMemberBalance {
		public String balanceTypeId;
		public String name;
		public String pointsRemaining;
		private String message;

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
}
