package mx.com.ia.cinepolis4.ui.home;

import java.io.Serializable;

/**
 * State of the home screen: the tab shown.
 */
public class HomeModel implements Serializable {

    private int selectedTab;

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }
}
