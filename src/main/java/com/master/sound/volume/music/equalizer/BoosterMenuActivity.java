/*
 * Menu screen that is also the launcher: onCreate inflates the layout and registers the activity
 * as its button's click listener, so a click starts the equalizer screen and closes this one.
 */
package com.master.sound.volume.music.equalizer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.revsdk.pub.ActivityRevSDK;

/**
 * Menu screen, the app's launcher. Its one button opens the equalizer screen.
 */
public class BoosterMenuActivity extends ActivityRevSDK implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booster_menu);
        findViewById(R.id.bt_ecualizador).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The equalizer screen comes back here itself, from its arrow and the back key.
        startActivity(new Intent(this, EcualicacharroActivity.class));
        // Finishing drops the menu from the back stack, so it is not under the equalizer screen;
        // the menu test checks isFinishing after the click.
        finish();
    }
}
