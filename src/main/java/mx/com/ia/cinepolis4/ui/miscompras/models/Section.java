package mx.com.ia.cinepolis4.ui.miscompras.models;

import java.util.List;

/**
 * A titled group of rows in a sectioned list. The list adapter turns each section into a header
 * row followed by its item rows, or by one empty row when it has no items.
 */
public interface Section {

    int getHeaderViewType();

    int getEmptyViewType();

    List<? extends Item> getItems();

    /**
     * One row of a section.
     */
    interface Item {
        int getItemViewType();
    }
}
