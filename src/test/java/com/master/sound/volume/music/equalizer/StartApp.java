/*
 * Walks through the app's navigation on Robolectric. The launcher intent opens the menu, and the
 * intent the menu's button starts opens the equalizer. For each screen, abre builds the activity,
 * lets 250 ms of posted work run, draws its window into a bitmap and saves it as a PNG named after
 * the screen.
 */
package com.master.sound.volume.music.equalizer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command (README): starts the manifest's launcher activity on the Android host, with
 * the device stand-ins, presses its button and writes a PNG of each screen to target/pantallas.
 * Surefire's default run skips it; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Uses the same media provider as the tests, so the equalizer screen's player can prepare
        // its loop.
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Context context = RuntimeEnvironment.getApplication();
        Intent lanzador = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity menu = abre(lanzador, "menu");

        menu.findViewById(R.id.bt_ecualizador).performClick();
        // The equalizer screen opens from the intent the menu really started, so the PNG follows
        // the menu's navigation.
        abre(shadowOf(menu).getNextStartedActivity(), "ecualizador");
    }

    @SuppressWarnings("unchecked")
    private static Activity abre(Intent intent, String nombre) throws Exception {
        // The class comes from the intent's component name, so one method serves any screen the
        // intents lead to.
        Class<? extends Activity> clase = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(clase, intent).setup().get();
        // Posted work, such as the player's prepared callback, runs before drawing, so the PNG
        // shows the screen after it has set itself up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        View pantalla = activity.getWindow().getDecorView();
        // The decor view already has its size from setup's layout; NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(bitmap));
        File archivo = new File("target/pantallas", nombre + ".png");
        // mkdirs creates target/pantallas on the first run; later runs overwrite the PNGs.
        archivo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(archivo)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " -> " + archivo);
        return activity;
    }
}
