package com.norsalix.getfreepool.coinandspindaily;

public final class ButtonItem {

    // Label text
    String text;

    // ID of entry; "spin" opens Coinrewards
    String buttonId;

    // Link opened on the URL screen
    String url;

    /**
     * Constructor.
     */
    public ButtonItem(String text, String buttonId, String url) {
        this.text = text;
        this.buttonId = buttonId;
        this.url = url;
    }
}
