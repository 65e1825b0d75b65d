package com.obnorel.meals.event;

/**
 * Asks the main screen to show the tab at tabIndex.
 */
public class SelectTabEvent {
    private final int tabIndex;

    public SelectTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
