// Stand-in for the StartApp SDK, an ad service not served here: only what the app calls.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
