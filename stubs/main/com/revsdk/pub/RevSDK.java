// Stand-in for the RevSDK ad SDK's entry point, which no package registry serves. It shows no ad
// and does only the navigation that its callers rely on.
package com.revsdk.pub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RevSDK {

    /** Leaves the given activity for the activity class, with the bundle as extras when there is one. */
    public static void onBackActivity(Activity activity, Class<?> destino, Bundle extras) {
        Intent intent = new Intent(activity, destino);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
