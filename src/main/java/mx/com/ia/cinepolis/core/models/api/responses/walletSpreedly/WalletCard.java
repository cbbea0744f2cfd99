package mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Cards of the Spreedly wallet saved under an e-mail.
 */
public class WalletCard extends BaseBean {

    private String email;

    @SerializedName("recovered_cards")
    private boolean recoveredCards;

    /**
     * Why the cards of this e-mail could not be read.
     */
    @SerializedName("cards_msg")
    private String cardsMsg;

    private List<SpreedlyCard> cards;

    public String getEmail() {
        return email;
    }

    public boolean isRecoveredCards() {
        return recoveredCards;
    }

    public String getCardsMsg() {
        return cardsMsg;
    }

    public List<SpreedlyCard> getCards() {
        return cards;
    }
}
