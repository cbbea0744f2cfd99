package mx.com.ia.cinepolis4.ui.miscompras.models;

import java.util.List;

/**
 * One group of the purchases list (in progress or history) with its title, icon and the text
 * shown when it is empty.
 */
public class MyPurchasesSection implements Section {

    /**
     * View types the purchases adapter expects for the header and the empty row.
     */
    public static final int HEADER_MY_PURCHASES = 102;
    public static final int EMPTY_MY_PURCHASES = 103;

    private final String title;
    private final String emptyMessage;
    private final List<MyPurchasesModel> items;
    private final int imgPurchaseType;

    public MyPurchasesSection(String title, String emptyMessage, List<MyPurchasesModel> items, int imgPurchaseType) {
        this.title = title;
        this.emptyMessage = emptyMessage;
        this.items = items;
        this.imgPurchaseType = imgPurchaseType;
    }

    public String getTitle() {
        return title;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    /**
     * The live list: rows removed or added through the adapter change it.
     */
    @Override
    public List<MyPurchasesModel> getItems() {
        return items;
    }

    public int getImgPurchaseType() {
        return imgPurchaseType;
    }

    @Override
    public int getHeaderViewType() {
        return HEADER_MY_PURCHASES;
    }

    @Override
    public int getEmptyViewType() {
        return EMPTY_MY_PURCHASES;
    }
}
