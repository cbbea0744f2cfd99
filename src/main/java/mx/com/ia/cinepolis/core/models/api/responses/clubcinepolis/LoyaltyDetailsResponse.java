package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Balances (points, visits...) and level of a loyalty card.
 */
public class LoyaltyDetailsResponse extends BaseBean {

    @SerializedName("balance_list")
    private List<balanceList> balanceList;

    private level level;

    public List<balanceList> getBalanceList() {
        return balanceList;
    }

    public level getLevel() {
        return level;
    }


    /**
     * A balance of the card under a key ("Puntos"...).
     */
    public static class balanceList extends BaseBean {

        private String key;

        private float balance;

        private String message;

        public String getKey() {
            return key;
        }

        public float getBalance() {
            return balance;
        }

        public String getMessage() {
            return message;
        }
    }


    /**
     * Level of the member and progress towards the next one.
     */
    public static class level extends BaseBean {

        private String name;

        private String message;

        @SerializedName("advance_percent")
        private float advancePercent;

        public String getName() {
            return name;
        }

        public String getMessage() {
            return message;
        }

        public float getAdvancePercent() {
            return advancePercent;
        }
    }
}
