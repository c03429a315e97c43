// Stand-in for the RevSDK ad SDK's base activity, which no package registry serves. Ads are not
// rebuilt: it shows none.
package com.revsdk.pub;

import android.app.Activity;

public class ActivityRevSDK extends Activity {

    /** Would show a banner in the view with this id; the stand-in leaves the slot as it is. */
    public void setBanner(int id) {
    }
}
