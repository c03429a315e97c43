package com.master.sound.volume.music.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.master.sound.volume.music.equalizer.herramientas.Vertical_eq;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EcualicacharroActivityTest {

    /**
     * Index i is also band i, since the tests compare slider(f) with eq().getBandLevel(f); the
     * order must follow the bands.
     */
    private static final int[] SLIDERS = {R.id.r60, R.id.r230, R.id.r910, R.id.r3, R.id.r_14};

    private ActivityController<EcualicacharroActivity> controller;
    private EcualicacharroActivity activity;

    @Before
    public void abre() {
        // The loop track is known to the host's media player, as it is to a device's.
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(500, 0));
        controller = Robolectric.buildActivity(EcualicacharroActivity.class).setup();
        activity = controller.get();
    }

    private void espera(int ms) {
        // Moves the main looper's clock on by ms and runs every task due by then; espera(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Equalizer eq() {
        // Reads the private field by its name, so renaming eq or bb in the activity breaks these
        // tests at run time, not at compile time.
        return ReflectionHelpers.getField(activity, "eq");
    }

    private BassBoost bb() {
        return ReflectionHelpers.getField(activity, "bb");
    }

    private int imagen(int id) {
        // Gives the resource id the ImageView's drawable was made from, so images are compared by
        // id, not by pixels.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void toca(View v, int accion, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The event's down time and event time are both now, and its meta state is 0.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, accion, x, y, 0));
    }

    private Vertical_eq slider(int i) {
        return activity.findViewById(SLIDERS[i]);
    }

    @Test
    public void abreConSwitchesEncendidosDialDelVolumenYBuclePlaying() {
        // The thumb is scaled to the 320 px wide screen: 320/50 x 320/13.
        for (int f = 0; f < SLIDERS.length; f++) {
            BitmapDrawable thumb = (BitmapDrawable) slider(f).getThumb();
            assertEquals(320 / 50, thumb.getBitmap().getWidth());
            assertEquals(320 / 13, thumb.getBitmap().getHeight());
        }
        assertEquals(R.mipmap.bt_on, imagen(R.id.bt_onoff_eq));
        assertEquals(R.mipmap.bt_on, imagen(R.id.bt_onoff_bass));
        assertEquals(View.GONE, activity.findViewById(R.id.fr_bloqueo).getVisibility());
        assertEquals(R.mipmap.bass9, imagen(R.id.iv_rosco_bass));
        assertTrue(activity.player.isPlaying());
        assertTrue(activity.player.isLooping());
    }

    @Test
    public void alPrepararseSeCreanLosEfectosYLasBandasQuedanPlanas() {
        // Runs the prepared callback, due at once because the provider sets no preparation delay.
        espera(0);
        assertTrue(bb().getEnabled());
        assertTrue(eq().getEnabled());
        for (int f = 0; f < SLIDERS.length; f++) {
            // Progress 50, the middle of 0..100, gives -1500 + 1500 = 0 mB.
            assertEquals(50, slider(f).getProgress());
            assertEquals(0, eq().getBandLevel((short) f));
        }
    }

    @Test
    public void moverUnSliderCambiaSuBandaSoloConElEcualizadorEncendido() {
        espera(0);
        Vertical_eq s = slider(0);
        // y at 25% of the height gives progress 75, and the MOVE to 10% gives 90, so band 0 is at
        // -1500 + 2700 = 1200 mB.
        toca(s, MotionEvent.ACTION_DOWN, s.getWidth() / 2f, s.getHeight() * 0.25f);
        toca(s, MotionEvent.ACTION_MOVE, s.getWidth() / 2f, s.getHeight() * 0.10f);
        assertEquals(90, s.getProgress());
        assertEquals(-1500 + 3000 * 90 / 100, eq().getBandLevel((short) 0));

        // With the equalizer off the slider still follows the touch (y at 75% gives 25), but band
        // 1 stays at its flat 0.
        activity.findViewById(R.id.bt_onoff_eq).performClick();
        Vertical_eq otro = slider(1);
        toca(otro, MotionEvent.ACTION_DOWN, otro.getWidth() / 2f, otro.getHeight() * 0.75f);
        assertEquals(25, otro.getProgress());
        assertEquals(0, eq().getBandLevel((short) 1));
    }

    // Cells are 17 px in the 170 px dial.
    @Test
    public void tocarElDialFijaElBajoLaImagenYLaBanda4() {
        // Runs 250 ms of posted work before the dial is touched; the dial is expected at its 170
        // px laid-out width.
        espera(250);
        View dial = activity.findViewById(R.id.fr_ruleta_eq);
        assertEquals(170, dial.getWidth());
        // x 22 is column index 1 and y 73 is row index 4. That cell gives strength 400, image
        // bass4, and band 4 at progress 85, which is -1500 + 2550 = 1050 mB.
        toca(dial, MotionEvent.ACTION_DOWN, 17 + 5, 17 * 4 + 5); // f5-c2
        assertEquals(400, bb().getRoundedStrength());
        assertEquals(R.mipmap.bass4, imagen(R.id.iv_rosco_bass));
        assertEquals(-1500 + 3000 * 85 / 100, eq().getBandLevel((short) 4));

        // The device's strength range ends at 1000.
        toca(dial, MotionEvent.ACTION_MOVE, 17 * 7 + 5, 17 * 6 + 5); // f7-c8
        // At x 124, y 107 (column index 7, row index 6) the strength reads 1000 and band 4 falls
        // to -1500 mB, the level for progress 0.
        assertEquals(1000, bb().getRoundedStrength());
        assertEquals(R.mipmap.bass16, imagen(R.id.iv_rosco_bass));
        assertEquals(-1500, eq().getBandLevel((short) 4));

        // f1-c1 sets no level: the level already chosen is applied again.
        slider(4).setProgress(100);
        toca(dial, MotionEvent.ACTION_MOVE, 5, 5);
        assertEquals(R.mipmap.bass16, imagen(R.id.iv_rosco_bass));
        assertEquals(-1500, eq().getBandLevel((short) 4));

        // This cell keeps the strength of 1000 but shows bass17, so the image does not follow from
        // the strength alone.
        toca(dial, MotionEvent.ACTION_MOVE, 17 * 7 + 5, 17 * 7 + 5); // f8-c8
        assertEquals(1000, bb().getRoundedStrength());
        assertEquals(R.mipmap.bass17, imagen(R.id.iv_rosco_bass));
        assertEquals(-1500, eq().getBandLevel((short) 4));
    }

    @Test
    public void elSwitchDeBajoApagaYEnciendeElDial() {
        espera(250);
        View dial = activity.findViewById(R.id.fr_ruleta_eq);
        View bt = activity.findViewById(R.id.bt_onoff_bass);
        // With bass off, the cell that gave 400 and bass4 above changes neither the image, still
        // the opening bass9, nor band 4.
        bt.performClick();
        assertEquals(R.mipmap.bt_off, imagen(R.id.bt_onoff_bass));
        toca(dial, MotionEvent.ACTION_DOWN, 17 + 5, 17 * 4 + 5);
        assertEquals(R.mipmap.bass9, imagen(R.id.iv_rosco_bass));
        assertEquals(0, eq().getBandLevel((short) 4));

        bt.performClick();
        assertEquals(R.mipmap.bt_on, imagen(R.id.bt_onoff_bass));
        // Turning bass on again makes the same cell take effect.
        toca(dial, MotionEvent.ACTION_DOWN, 17 + 5, 17 * 4 + 5);
        assertEquals(400, bb().getRoundedStrength());
    }

    @Test
    public void elSwitchDelEcualizadorMuestraYQuitaLaCapaDeBloqueo() {
        View bt = activity.findViewById(R.id.bt_onoff_eq);
        View bloqueo = activity.findViewById(R.id.fr_bloqueo);
        // Each click toggles the switch: off shows the layer and bt_off, and a second click
        // restores both.
        bt.performClick();
        assertEquals(View.VISIBLE, bloqueo.getVisibility());
        assertEquals(R.mipmap.bt_off, imagen(R.id.bt_onoff_eq));
        bt.performClick();
        assertEquals(View.GONE, bloqueo.getVisibility());
        assertEquals(R.mipmap.bt_on, imagen(R.id.bt_onoff_eq));
    }

    @Test
    public void laFlechaParaLaMusicaYAbreElMenuEnUnaTareaNueva() {
        MediaPlayer sonando = activity.player;
        activity.findViewById(R.id.iv_flecha_eq).performClick();
        // END is the shadow's state after release, so the arrow releases the player before
        // leaving.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sonando).getState());
        Intent siguiente = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoosterMenuActivity.class.getName(), siguiente.getComponent().getClassName());
        // Masking with the three flags checks that all of them are set and allows any others the
        // activity adds.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(flags, siguiente.getFlags() & flags);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void atrasParaLaMusicaYVuelveAlMenu() {
        MediaPlayer sonando = activity.player;
        // Both halves of the key press are sent, because Activity handles back when the key comes
        // up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sonando).getState());
        assertEquals(BoosterMenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pausaLiberaElReproductorYVolverCreaOtroConSuEcualizador() {
        // Prepares the first player so that its Equalizer exists before the pause.
        espera(0);
        MediaPlayer primero = activity.player;
        Equalizer eqPrimero = eq();
        controller.pause();
        // onPause releases the player (END) and also sets the field to null.
        assertNull(activity.player);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(primero).getState());

        controller.resume();
        assertNotNull(activity.player);
        assertTrue(activity.player.isPlaying());
        assertTrue(activity.player.isLooping());
        // Resume alone, with no wait, already gives a different Equalizer, and it is enabled.
        assertNotEquals(eqPrimero, eq());
        assertTrue(eq().getEnabled());
    }
}
