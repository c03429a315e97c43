/*
 * Checks the whole way in: the manifest's launcher intent must name the menu activity, and the
 * menu's button must start the equalizer screen and finish the menu.
 */
package com.master.sound.volume.music.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoosterMenuActivityTest {

    @Test
    public void elLanzadorAbreElMenuYSuBotonLlevaAlEcualizador() {
        Context context = RuntimeEnvironment.getApplication();
        Intent lanzador = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // This fails if the manifest's launcher filter is on another activity.
        assertEquals(BoosterMenuActivity.class.getName(), lanzador.getComponent().getClassName());

        BoosterMenuActivity menu = Robolectric.buildActivity(BoosterMenuActivity.class, lanzador).setup().get();
        menu.findViewById(R.id.bt_ecualizador).performClick();
        // getNextStartedActivity takes the intent from Robolectric's record of started activities;
        // no second activity is built.
        assertEquals(EcualicacharroActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }
}
