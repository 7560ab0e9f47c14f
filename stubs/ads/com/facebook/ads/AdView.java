// Stand-in for the Facebook Audience Network SDK, an ad service not served here: only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** A plain box that shows its placement id once loaded, in place of a banner. */
public class AdView extends TextView implements Ad {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        setText(placementId);
    }

    /** This stand-in holds no loader, so there is nothing to release. */
    public void destroy() {
    }
}
