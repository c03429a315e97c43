/*
 * Runs a full-screen equalizer screen that loops a bundled track through a MediaPlayer and shapes
 * it with an Equalizer and a BassBoost bound to that player's audio session. Five vertical sliders
 * feed onProgressChanged, which maps their 0..100 progress onto the device's band level range and
 * writes the matching band. Touches on the dial frame are sorted into a 10x10 grid of cells, and
 * the mapped cells store a bass level from 1 to 17 in panel_tocado. establece_rosco turns that
 * level into a BassBoost strength, a dial image and a lowered level for band 4. The tiene_bass and
 * tiene_eq flags, flipped by the two on/off buttons, decide whether touches and slider moves reach
 * the effects. onResume starts playback and rebuilds the equalizer on the current session, while
 * onPause, the back key and the arrow button release the player.
 */
package com.master.sound.volume.music.equalizer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.master.sound.volume.music.equalizer.herramientas.Vertical_eq;
import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;

/**
 * Acts as its own click listener for the arrow and the two on/off buttons, its own touch listener
 * for the bass dial frame, and its own seek bar listener for every equalizer slider that carga_eq
 * wires up.
 */
public class EcualicacharroActivity extends ActivityRevSDK implements View.OnClickListener,View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * Used only in onCreate, to read the maximum volume of the music stream when choosing the
	 * first dial image.
	 */
	private AudioManager audioManager;
    /**
     * The looping player. Its audio session id is what eq and bb attach to. It is set to null
     * whenever it is released, and reproduce_sonido builds a new one when it finds null.
     */
    MediaPlayer player;
    /**
     * True from the moment reproduce_sonido runs until DetenerReproduccion clears it. onResume
     * only starts playback when this is false, and it starts false, so the first resume after
     * onCreate starts the track.
     */
    boolean reproduciendo;
    /**
     * Overlay that is shown while the equalizer is switched off. Its empty click handler takes the
     * taps meant for the sliders beneath it.
     */
    private FrameLayout fr_bloqueo;
    private ImageView iv_flecha_eq,bt_onoff_bass, bt_onoff_eq,iv_rosco_bass;
    /**
     * Touch surface for the bass dial. Its measured size sets the 10x10 grid that onTouch uses.
     */
    private FrameLayout fr_ruleta;
    /**
     * Last bass level chosen on the dial, from 1 to 17. It is 0 until a mapped cell is touched. It
     * keeps its value between touches, so touching an unmapped cell makes establece_rosco apply
     * the previous level again.
     */
    private int panel_tocado =0;
    /**
     * Both start on, so the buttons first show the on image and the overlay starts hidden. Turning
     * one off only stops further changes from reaching the effect; it does not disable bb or eq.
     */
    private boolean tiene_bass = true,tiene_eq=true;

    /**
     * One scaled bitmap shared by all five slider thumbs. Each slider gets its own BitmapDrawable
     * that wraps it.
     */
    private Bitmap manejador_freqs;
    /**
     * Height and width of fr_ruleta. Both stay 0 until the delayed runnable in onCreate reads them
     * after layout.
     */
    private int alto_fr_ruleta =0;
    private int ancho_fr_ruleta =0;


    /**
     * Index of the first dial image shown, computed from the stream's maximum volume in onCreate.
     */
    private int progreso_actual=0;

    /**
     * Created only in the onPrepared callback that onCreate registers. Every use checks for null
     * first.
     */
    private BassBoost bb = null;


    /**
     * Capacity of the sliders array and the number of slider views found in the layout. carga_eq
     * uses it to cap how many sliders get the listener when the device reports more bands.
     */
    private int MAX_SLIDERS=5;
    private Vertical_eq sliders[] =new Vertical_eq[MAX_SLIDERS];
    /**
     * Band count reported by the device equalizer. It is 0 until carga_eq runs, so
     * actualiza_Sliders and onProgressChanged do nothing before then.
     */
    private int num_sliders=0;

    private Equalizer eq = null;
    /**
     * Band level range in millibels, read from the device in carga_eq. Until then these
     * placeholders give a span of 100. onProgressChanged, actualiza_Sliders and establece_rosco
     * all scale 0..100 values against max_level minus min_level.
     */
    private int min_level=0;
    private int max_level=100;


	/**
	 * Builds the screen, sizes the slider thumbs, creates the player and sets the first dial
	 * image. The equalizer and bass effects are attached later, from the player's prepared
	 * callback and from onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView. The framework refuses to change
		// window features once content has been added.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_ecualicacharro);

		fr_bloqueo = findViewById(R.id.fr_bloqueo);
		iv_flecha_eq= findViewById(R.id.iv_flecha_eq);
        bt_onoff_bass= findViewById(R.id.bt_onoff_bass);
        bt_onoff_eq= findViewById(R.id.bt_onoff_eq);
        fr_ruleta = findViewById(R.id.fr_ruleta_eq);
        iv_rosco_bass= findViewById(R.id.iv_rosco_bass);
        // The array index is the band index: onProgressChanged writes band f for sliders[f], so
        // index 0 is the first band the device reports.
        sliders[0]=findViewById(R.id.r60);
        sliders[1]=findViewById(R.id.r230);
        sliders[2]=findViewById(R.id.r910);
        sliders[3]=findViewById(R.id.r3);
        sliders[4]=findViewById(R.id.r_14);


        Display display = getWindowManager().getDefaultDisplay();
        int ancho_pantalla = display.getWidth();


        Bitmap bitmap_regulador = BitmapFactory.decodeResource(getResources(),R.mipmap.regulador);


        // The thumb size follows the screen width. For a width of 1080, w is 1080/50 = 21.6,
        // truncated to 21, and h is 1080/13 = 83.07, truncated to 83, so each thumb is 21x83
        // pixels.
        int w=(int) (ancho_pantalla/50.0f);
        int h=(int) (ancho_pantalla/13.0f);
        manejador_freqs = Bitmap.createScaledBitmap(bitmap_regulador, w, h, false);

        // An offset of 0 keeps the thumb inside the slider track instead of letting it hang past
        // the ends.
        sliders[0].setThumb(new BitmapDrawable(getResources(), manejador_freqs));
        sliders[0].setThumbOffset(0);

        sliders[1].setThumb(new BitmapDrawable(getResources(), manejador_freqs));
        sliders[1].setThumbOffset(0);

        sliders[2].setThumb(new BitmapDrawable(getResources(), manejador_freqs));
        sliders[2].setThumbOffset(0);

        sliders[3].setThumb(new BitmapDrawable(getResources(), manejador_freqs));
        sliders[3].setThumbOffset(0);

        sliders[4].setThumb(new BitmapDrawable(getResources(), manejador_freqs));
        sliders[4].setThumbOffset(0);

        // Only this frame gets the touch listener, so onTouch coordinates are relative to the
        // dial's top-left corner.
        fr_ruleta.setOnTouchListener(this);

        iv_flecha_eq.setOnClickListener(this);
        bt_onoff_bass.setOnClickListener(this);
        bt_onoff_eq.setOnClickListener(this);

        // Swallows clicks so the equalizer cannot be touched while it is off
        fr_bloqueo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Starts hidden because tiene_eq starts true. establece_estado_bt shows it again when the
        // equalizer button is turned off.
        fr_bloqueo.setVisibility(View.GONE);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
         // The raw resource is looked up by its name, "musica_loop", at run time rather than
         // through a generated id.
         player = MediaPlayer.create(EcualicacharroActivity.this, getResources().getIdentifier("musica_loop", "raw", getPackageName()));

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared ( MediaPlayer mp){
                // Both effects are built on the player's session with priority 0, so they only act
                // on this player's output.
                bb = new BassBoost( 0, player.getAudioSessionId());
                bb.setEnabled(true);

                // The order matters. carga_eq must set num_sliders and the level range first.
                // actualiza_Sliders then mirrors the device's current band levels onto the
                // sliders, and the last call moves all five sliders to 50, the middle of their
                // scale.
                carga_eq();
                actualiza_Sliders();
                establece_ecualizador(50,50,50,50,50);
            }
        });



        // Waits 250 ms so the frame has been laid out before its size is read. A touch that
        // arrives before then sees a width and height of 0, and onTouch then sorts it into column
        // 10 and row 10, which set no level.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                alto_fr_ruleta = fr_ruleta.getHeight();
                ancho_fr_ruleta = fr_ruleta.getWidth();
            }
        }, 250);

        // Integer division on each term. For a stream maximum of 15, this gives 15/2 + 15/6 = 7 +
        // 2 = 9, so the dial first shows the image named bass9.
        progreso_actual=(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/2)+audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/6;

        establece_progreso_rosco(progreso_actual);

        // Sets the button images to match the starting flags, which are both on.
        inicia_bt_onoff(bt_onoff_bass,tiene_bass);
        inicia_bt_onoff(bt_onoff_eq,tiene_eq);
        // Passes the banner container id to the ActivityRevSDK base class.
        this.setBanner(R.id.hueco_banner);

	}

    /**
     * Reads each band's current level from eq and converts it to the 0..100 slider scale by
     * centering it on 50. With a range of -1500..1500, a level of 0 gives 50, 1500 gives
     * 100*1500/3000 + 50 = 100, and -1500 gives 0. When eq is null, each slider gets 50.
     */
    public void actualiza_Sliders() {
        for (int f=0;f<num_sliders;f++){
            // Band levels are in millibels. The division below uses integers, so remainders are
            // dropped.
            int v =(eq!=null) ?  eq.getBandLevel((short)f):0;
            v= (100*(v))/(max_level-min_level)+50;
            sliders[f].setProgress(v);
        }
    }

    /**
     * Sends one value to each of the five sliders through Vertical_eq.setProgressAndThumb, in
     * array order. In onProgressChanged, a value of 50 maps to the midpoint of the band level
     * range.
     */
    public void establece_ecualizador(int g0,int g1,int g2,int g3,int g4){
        sliders[0].setProgressAndThumb(g0);
        sliders[1].setProgressAndThumb(g1);
        sliders[2].setProgressAndThumb(g2);
        sliders[3].setProgressAndThumb(g3);
        sliders[4].setProgressAndThumb(g4);
    }
    /**
     * Creates a new Equalizer on the current player's session each time it is called, releasing
     * and replacing eq. It reads the band count and level range, then attaches the slider listener
     * to at most MAX_SLIDERS sliders.
     */
    private void carga_eq() {
                    // The previous instance is released before the field is overwritten, so its
                    // native effect is freed. This runs from the prepared callback and again on
                    // every onResume, each time on the session of the current player.
                    if (eq != null) eq.release();
                    eq = new Equalizer( 0, player.getAudioSessionId());
                if (eq != null) {
                    eq.setEnabled(true);
                    num_sliders= eq.getNumberOfBands();
                    short rango_niveles[] = eq.getBandLevelRange();
                    // The range comes from the device in millibels. Every 0..100 slider or dial
                    // value is scaled against it later.
                    min_level = rango_niveles[0];
                    max_level = rango_niveles[1];
                    int cont =0;
                    // Only sliders that have a real band behind them get the listener, so extra
                    // slider views do nothing on a device with fewer bands.
                    while (cont<num_sliders&&cont<MAX_SLIDERS) {
                        sliders[cont].setOnSeekBarChangeListener(EcualicacharroActivity.this);
                        cont++;
                    }

                }

    }


    /**
     * Chooses the dial image by name: the level is capped at 17 and appended to bass. For example,
     * 9 gives bass9 and 20 gives bass17. There is no lower cap, so the caller must pass a value
     * that has a matching mipmap.
     */
    public void establece_progreso_rosco(int prog){
        if (prog>17)prog=17;
        String cadena_prog="bass"+prog;
        int id_icono= getResources().getIdentifier(cadena_prog, "mipmap", this.getPackageName());
        iv_rosco_bass.setImageResource(id_icono);
    }
    /**
     * Only sets the image for the given on/off state. It does not touch the flags, so callers keep
     * the image and the flag in step.
     */
    public void inicia_bt_onoff(ImageView iv_bt_onoff , boolean is_on){
        if (is_on){
            iv_bt_onoff.setImageResource(R.mipmap.bt_on);
        }else{
            iv_bt_onoff.setImageResource(R.mipmap.bt_off);
        }
    }
    /**
     * Panel 1 is the equalizer button and panel 2 is the bass button; other values change nothing.
     * Turning the equalizer off shows fr_bloqueo to block the sliders and clears tiene_eq, which
     * stops onProgressChanged and establece_rosco from writing band levels. Turning bass off
     * clears tiene_bass, which makes onTouch ignore the dial. Neither branch changes the effects
     * that are already applied.
     */
    public void establece_estado_bt(int panel , boolean is_on){
        if (panel==1){
            if (is_on){
                bt_onoff_eq.setImageResource(R.mipmap.bt_on);
                tiene_eq=true;
                fr_bloqueo.setVisibility(View.GONE);
            }else{
                bt_onoff_eq.setImageResource(R.mipmap.bt_off);
                tiene_eq=false;
                fr_bloqueo.setVisibility(View.VISIBLE);
            }
        }else if (panel==2){
            if (is_on){
                bt_onoff_bass.setImageResource(R.mipmap.bt_on);
                tiene_bass=true;
            }else{
                bt_onoff_bass.setImageResource(R.mipmap.bt_off);
                tiene_bass=false;
            }
        }

    }



    // The dial area is split into a 10x10 grid; some cells pick a bass level
    @Override
    public boolean onTouch(View view, MotionEvent evento) {
        // Coordinates are truncated to whole pixels, and each cell is a tenth of the frame, also
        // truncated. On a 500x500 frame, cells are 50 pixels, so a touch at x=120, y=330 falls in
        // column 3 (100..149) and row 7 (300..349), and sets panel_tocado to 2. The last row and
        // column have no upper bound, so they also take the pixels lost to truncation and any
        // touch past the right or bottom edge.
        int x = (int) evento.getX();
        int y = (int) evento.getY();

        // Only press and drag are handled. Every other action falls through the switch, and the
        // event is still reported as consumed.
        switch (evento.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // When bass is switched off, nothing below runs, so neither panel_tocado nor the
                // effects change.
                if (tiene_bass){
                    // A negative x, from a drag that has left the frame on the left, also lands in
                    // this first column, which sets no level.
                    if (x<ancho_fr_ruleta/10){
                        if (y<alto_fr_ruleta/10){
                            Log.i("candi", "casilla : f1-c1");
                        }else if (y>=alto_fr_ruleta/10&&y<(alto_fr_ruleta/10)*2){
                            Log.i("candi", "casilla : f2-c1");
                        }else if (y>=(alto_fr_ruleta/10)*2&&y<(alto_fr_ruleta/10)*3){
                            Log.i("candi", "casilla : f3-c1");
                        }else if (y>=(alto_fr_ruleta/10)*3&&y<(alto_fr_ruleta/10)*4){
                            Log.i("candi", "casilla : f4-c1");
                        }else if (y>=(alto_fr_ruleta/10)*4&&y<(alto_fr_ruleta/10)*5){
                            Log.i("candi", "casilla : f5-c1");
                        }else if (y>=(alto_fr_ruleta/10)*5&&y<(alto_fr_ruleta/10)*6){
                            Log.i("candi", "casilla : f6-c1");
                        }else if (y>=(alto_fr_ruleta/10)*6&&y<(alto_fr_ruleta/10)*7){
                            Log.i("candi", "casilla : f7-c1");
                        }else if (y>=(alto_fr_ruleta/10)*7&&y<(alto_fr_ruleta/10)*8){
                            Log.i("candi", "casilla : f8-c1");
                        }else if (y>=(alto_fr_ruleta/10)*8&&y<(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f9-c1");
                        }else if (y>=(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f10-c1");
                        }

                    }else if (x>=ancho_fr_ruleta/10&&x<(ancho_fr_ruleta/10)*2){
                        if (y<alto_fr_ruleta/10){
                            Log.i("candi", "casilla : f1-c2");
                        }else if (y>=alto_fr_ruleta/10&&y<(alto_fr_ruleta/10)*2){
                            Log.i("candi", "casilla : f2-c2");
                        }else if (y>=(alto_fr_ruleta/10)*2&&y<(alto_fr_ruleta/10)*3){
                            Log.i("candi", "casilla : f3-c2");
                        }else if (y>=(alto_fr_ruleta/10)*3&&y<(alto_fr_ruleta/10)*4){
                            Log.i("candi", "casilla : f4-c2");
                            // The mapped cells form a ring around the dial: levels climb up
                            // columns 2 and 3, step across the top through columns 4 to 7, and
                            // rise down columns 8 and 9. Dragging clockwise therefore raises the
                            // bass level.
                            panel_tocado=5;
                        }else if (y>=(alto_fr_ruleta/10)*4&&y<(alto_fr_ruleta/10)*5){
                            Log.i("candi", "casilla : f5-c2");
                            panel_tocado=4;
                        }else if (y>=(alto_fr_ruleta/10)*5&&y<(alto_fr_ruleta/10)*6){
                            Log.i("candi", "casilla : f6-c2");
                            panel_tocado=3;
                        }else if (y>=(alto_fr_ruleta/10)*6&&y<(alto_fr_ruleta/10)*7){
                            Log.i("candi", "casilla : f7-c2");
                            panel_tocado=2;
                        }else if (y>=(alto_fr_ruleta/10)*7&&y<(alto_fr_ruleta/10)*8){
                            Log.i("candi", "casilla : f8-c2");
                        }else if (y>=(alto_fr_ruleta/10)*8&&y<(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f9-c2");
                        }else if (y>=(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f10-c2");
                        }
                    }else if (x>=(ancho_fr_ruleta/10)*2&&x<(ancho_fr_ruleta/10)*3){

                        if (y<alto_fr_ruleta/10){
                            Log.i("candi", "casilla : f1-c3");
                        }else if (y>=alto_fr_ruleta/10&&y<(alto_fr_ruleta/10)*2){
                            Log.i("candi", "casilla : f2-c3");
                        }else if (y>=(alto_fr_ruleta/10)*2&&y<(alto_fr_ruleta/10)*3){
                            Log.i("candi", "casilla : f3-c3");
                            panel_tocado=6;
                        }else if (y>=(alto_fr_ruleta/10)*3&&y<(alto_fr_ruleta/10)*4){
                            Log.i("candi", "casilla : f4-c3");
                            panel_tocado=5;
                        }else if (y>=(alto_fr_ruleta/10)*4&&y<(alto_fr_ruleta/10)*5){
                            Log.i("candi", "casilla : f5-c3");
                            panel_tocado=4;
                        }else if (y>=(alto_fr_ruleta/10)*5&&y<(alto_fr_ruleta/10)*6){
                            Log.i("candi", "casilla : f6-c3");
                            panel_tocado=3;
                        }else if (y>=(alto_fr_ruleta/10)*6&&y<(alto_fr_ruleta/10)*7){
                            Log.i("candi", "casilla : f7-c3");
                            panel_tocado=2;
                        }else if (y>=(alto_fr_ruleta/10)*7&&y<(alto_fr_ruleta/10)*8){
                            Log.i("candi", "casilla : f8-c3");
                            panel_tocado=1;
                        }else if (y>=(alto_fr_ruleta/10)*8&&y<(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f9-c3");
                        }else if (y>=(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f10-c3");
                        }

                    }else if (x>=(ancho_fr_ruleta/10)*3&&x<(ancho_fr_ruleta/10)*4){

                        if (y<alto_fr_ruleta/10){
                            Log.i("candi", "casilla : f1-c4");
                        }else if (y>=alto_fr_ruleta/10&&y<(alto_fr_ruleta/10)*2){
                            Log.i("candi", "casilla : f2-c4");
                            panel_tocado=7;
                        }else if (y>=(alto_fr_ruleta/10)*2&&y<(alto_fr_ruleta/10)*3){
                            Log.i("candi", "casilla : f3-c4");
                            panel_tocado=7;
                        }else if (y>=(alto_fr_ruleta/10)*3&&y<(alto_fr_ruleta/10)*4){
                            Log.i("candi", "casilla : f4-c4");
                        }else if (y>=(alto_fr_ruleta/10)*4&&y<(alto_fr_ruleta/10)*5){
                            Log.i("candi", "casilla : f5-c4");
                        }else if (y>=(alto_fr_ruleta/10)*5&&y<(alto_fr_ruleta/10)*6){
                            Log.i("candi", "casilla : f6-c4");
                        }else if (y>=(alto_fr_ruleta/10)*6&&y<(alto_fr_ruleta/10)*7){
                            Log.i("candi", "casilla : f7-c4");
                        }else if (y>=(alto_fr_ruleta/10)*7&&y<(alto_fr_ruleta/10)*8){
                            Log.i("candi", "casilla : f8-c4");
                        }else if (y>=(alto_fr_ruleta/10)*8&&y<(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f9-c4");
                        }else if (y>=(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f10-c4");
                        }

                    }else if (x>=(ancho_fr_ruleta/10)*4&&x<(ancho_fr_ruleta/10)*5){

                        if (y<alto_fr_ruleta/10){
                            Log.i("candi", "casilla : f1-c5");
                        }else if (y>=alto_fr_ruleta/10&&y<(alto_fr_ruleta/10)*2){
                            Log.i("candi", "casilla : f2-c5");
                            panel_tocado=8;
                        }else if (y>=(alto_fr_ruleta/10)*2&&y<(alto_fr_ruleta/10)*3){
                            Log.i("candi", "casilla : f3-c5");
                            panel_tocado=8;
                        }else if (y>=(alto_fr_ruleta/10)*3&&y<(alto_fr_ruleta/10)*4){
                            Log.i("candi", "casilla : f4-c5");
                        }else if (y>=(alto_fr_ruleta/10)*4&&y<(alto_fr_ruleta/10)*5){
                            Log.i("candi", "casilla : f5-c5");
                        }else if (y>=(alto_fr_ruleta/10)*5&&y<(alto_fr_ruleta/10)*6){
                            Log.i("candi", "casilla : f6-c5");
                        }else if (y>=(alto_fr_ruleta/10)*6&&y<(alto_fr_ruleta/10)*7){
                            Log.i("candi", "casilla : f7-c5");
                        }else if (y>=(alto_fr_ruleta/10)*7&&y<(alto_fr_ruleta/10)*8){
                            Log.i("candi", "casilla : f8-c5");
                        }else if (y>=(alto_fr_ruleta/10)*8&&y<(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f9-c5");
                        }else if (y>=(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f10-c5");
                        }


                    }else if (x>=(ancho_fr_ruleta/10)*5&&x<(ancho_fr_ruleta/10)*6){

                        if (y<alto_fr_ruleta/10){
                            Log.i("candi", "casilla : f1-c6");
                        }else if (y>=alto_fr_ruleta/10&&y<(alto_fr_ruleta/10)*2){
                            Log.i("candi", "casilla : f2-c6");
                            panel_tocado=10;
                        }else if (y>=(alto_fr_ruleta/10)*2&&y<(alto_fr_ruleta/10)*3){
                            Log.i("candi", "casilla : f3-c6");
                            panel_tocado=10;
                        }else if (y>=(alto_fr_ruleta/10)*3&&y<(alto_fr_ruleta/10)*4){
                            Log.i("candi", "casilla : f4-c6");
                        }else if (y>=(alto_fr_ruleta/10)*4&&y<(alto_fr_ruleta/10)*5){
                            Log.i("candi", "casilla : f5-c6");
                        }else if (y>=(alto_fr_ruleta/10)*5&&y<(alto_fr_ruleta/10)*6){
                            Log.i("candi", "casilla : f6-c6");
                        }else if (y>=(alto_fr_ruleta/10)*6&&y<(alto_fr_ruleta/10)*7){
                            Log.i("candi", "casilla : f7-c6");
                        }else if (y>=(alto_fr_ruleta/10)*7&&y<(alto_fr_ruleta/10)*8){
                            Log.i("candi", "casilla : f8-c6");
                        }else if (y>=(alto_fr_ruleta/10)*8&&y<(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f9-c6");
                        }else if (y>=(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f10-c6");
                        }

                    }else if (x>=(ancho_fr_ruleta/10)*6&&x<(ancho_fr_ruleta/10)*7){

                        if (y<alto_fr_ruleta/10){
                            Log.i("candi", "casilla : f1-c7");
                        }else if (y>=alto_fr_ruleta/10&&y<(alto_fr_ruleta/10)*2){
                            Log.i("candi", "casilla : f2-c7");
                        }else if (y>=(alto_fr_ruleta/10)*2&&y<(alto_fr_ruleta/10)*3){
                            Log.i("candi", "casilla : f3-c7");
                            panel_tocado=11;
                        }else if (y>=(alto_fr_ruleta/10)*3&&y<(alto_fr_ruleta/10)*4){
                            Log.i("candi", "casilla : f4-c7");
                        }else if (y>=(alto_fr_ruleta/10)*4&&y<(alto_fr_ruleta/10)*5){
                            Log.i("candi", "casilla : f5-c7");
                        }else if (y>=(alto_fr_ruleta/10)*5&&y<(alto_fr_ruleta/10)*6){
                            Log.i("candi", "casilla : f6-c7");
                        }else if (y>=(alto_fr_ruleta/10)*6&&y<(alto_fr_ruleta/10)*7){
                            Log.i("candi", "casilla : f7-c7");
                        }else if (y>=(alto_fr_ruleta/10)*7&&y<(alto_fr_ruleta/10)*8){
                            Log.i("candi", "casilla : f8-c7");
                        }else if (y>=(alto_fr_ruleta/10)*8&&y<(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f9-c7");
                        }else if (y>=(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f10-c7");
                        }

                    }else if (x>=(ancho_fr_ruleta/10)*7&&x<(ancho_fr_ruleta/10)*8){

                        if (y<alto_fr_ruleta/10){
                            Log.i("candi", "casilla : f1-c8");
                        }else if (y>=alto_fr_ruleta/10&&y<(alto_fr_ruleta/10)*2){
                            Log.i("candi", "casilla : f2-c8");
                        }else if (y>=(alto_fr_ruleta/10)*2&&y<(alto_fr_ruleta/10)*3){
                            Log.i("candi", "casilla : f3-c8");
                            panel_tocado=12;
                        }else if (y>=(alto_fr_ruleta/10)*3&&y<(alto_fr_ruleta/10)*4){
                            Log.i("candi", "casilla : f4-c8");
                            panel_tocado=13;
                        }else if (y>=(alto_fr_ruleta/10)*4&&y<(alto_fr_ruleta/10)*5){
                            Log.i("candi", "casilla : f5-c8");
                            panel_tocado=14;
                        }else if (y>=(alto_fr_ruleta/10)*5&&y<(alto_fr_ruleta/10)*6){
                            Log.i("candi", "casilla : f6-c8");
                            panel_tocado=15;
                        }else if (y>=(alto_fr_ruleta/10)*6&&y<(alto_fr_ruleta/10)*7){
                            Log.i("candi", "casilla : f7-c8");
                            panel_tocado=16;
                        }else if (y>=(alto_fr_ruleta/10)*7&&y<(alto_fr_ruleta/10)*8){
                            Log.i("candi", "casilla : f8-c8");
                            panel_tocado=17;
                        }else if (y>=(alto_fr_ruleta/10)*8&&y<(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f9-c8");
                        }else if (y>=(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f10-c8");
                        }

                    }else if (x>=(ancho_fr_ruleta/10)*8&&x<(ancho_fr_ruleta/10)*9){

                        if (y<alto_fr_ruleta/10){
                            Log.i("candi", "casilla : f1-c9");
                        }else if (y>=alto_fr_ruleta/10&&y<(alto_fr_ruleta/10)*2){
                            Log.i("candi", "casilla : f2-c9");
                        }else if (y>=(alto_fr_ruleta/10)*2&&y<(alto_fr_ruleta/10)*3){
                            Log.i("candi", "casilla : f3-c9");
                        }else if (y>=(alto_fr_ruleta/10)*3&&y<(alto_fr_ruleta/10)*4){
                            Log.i("candi", "casilla : f4-c9");
                            panel_tocado=13;
                        }else if (y>=(alto_fr_ruleta/10)*4&&y<(alto_fr_ruleta/10)*5){
                            Log.i("candi", "casilla : f5-c9");
                            panel_tocado=14;
                        }else if (y>=(alto_fr_ruleta/10)*5&&y<(alto_fr_ruleta/10)*6){
                            Log.i("candi", "casilla : f6-c9");
                            panel_tocado=15;
                        }else if (y>=(alto_fr_ruleta/10)*6&&y<(alto_fr_ruleta/10)*7){
                            Log.i("candi", "casilla : f7-c9");
                            panel_tocado=16;
                        }else if (y>=(alto_fr_ruleta/10)*7&&y<(alto_fr_ruleta/10)*8){
                            Log.i("candi", "casilla : f8-c9");
                            panel_tocado=17;
                        }else if (y>=(alto_fr_ruleta/10)*8&&y<(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f9-c9");
                        }else if (y>=(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f10-c9");
                        }
                    }else if (x>=(ancho_fr_ruleta/10)*9){

                        if (y<alto_fr_ruleta/10){
                            Log.i("candi", "casilla : f1-c10");
                        }else if (y>=alto_fr_ruleta/10&&y<(alto_fr_ruleta/10)*2){
                            Log.i("candi", "casilla : f2-c10");
                        }else if (y>=(alto_fr_ruleta/10)*2&&y<(alto_fr_ruleta/10)*3){
                            Log.i("candi", "casilla : f3-c10");
                        }else if (y>=(alto_fr_ruleta/10)*3&&y<(alto_fr_ruleta/10)*4){
                            Log.i("candi", "casilla : f4-c10");
                        }else if (y>=(alto_fr_ruleta/10)*4&&y<(alto_fr_ruleta/10)*5){
                            Log.i("candi", "casilla : f5-c10");
                        }else if (y>=(alto_fr_ruleta/10)*5&&y<(alto_fr_ruleta/10)*6){
                            Log.i("candi", "casilla : f6-c10");
                        }else if (y>=(alto_fr_ruleta/10)*6&&y<(alto_fr_ruleta/10)*7){
                            Log.i("candi", "casilla : f7-c10");
                        }else if (y>=(alto_fr_ruleta/10)*7&&y<(alto_fr_ruleta/10)*8){
                            Log.i("candi", "casilla : f8-c10");
                        }else if (y>=(alto_fr_ruleta/10)*8&&y<(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f9-c10");
                        }else if (y>=(alto_fr_ruleta/10)*9){
                            Log.i("candi", "casilla : f10-c10");
                        }
                    }
                    // Runs after every handled drag step, even when the cell was unmapped, so the
                    // last stored level is applied again.
                    establece_rosco();
                }
                break;

            // Same grid as the drag branch, except that here cell f8-c2 gives level 1 and cell
            // f2-c7 gives level 11.
            case MotionEvent.ACTION_DOWN:
                if (tiene_bass) {
                    if (x < ancho_fr_ruleta / 10) {
                        if (y < alto_fr_ruleta / 10) {
                            Log.i("candi", "casilla : f1-c1");
                        } else if (y >= alto_fr_ruleta / 10 && y < (alto_fr_ruleta / 10) * 2) {
                            Log.i("candi", "casilla : f2-c1");
                        } else if (y >= (alto_fr_ruleta / 10) * 2 && y < (alto_fr_ruleta / 10) * 3) {
                            Log.i("candi", "casilla : f3-c1");
                        } else if (y >= (alto_fr_ruleta / 10) * 3 && y < (alto_fr_ruleta / 10) * 4) {
                            Log.i("candi", "casilla : f4-c1");
                        } else if (y >= (alto_fr_ruleta / 10) * 4 && y < (alto_fr_ruleta / 10) * 5) {
                            Log.i("candi", "casilla : f5-c1");
                        } else if (y >= (alto_fr_ruleta / 10) * 5 && y < (alto_fr_ruleta / 10) * 6) {
                            Log.i("candi", "casilla : f6-c1");
                        } else if (y >= (alto_fr_ruleta / 10) * 6 && y < (alto_fr_ruleta / 10) * 7) {
                            Log.i("candi", "casilla : f7-c1");
                        } else if (y >= (alto_fr_ruleta / 10) * 7 && y < (alto_fr_ruleta / 10) * 8) {
                            Log.i("candi", "casilla : f8-c1");
                        } else if (y >= (alto_fr_ruleta / 10) * 8 && y < (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f9-c1");
                        } else if (y >= (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f10-c1");
                        }

                    } else if (x >= ancho_fr_ruleta / 10 && x < (ancho_fr_ruleta / 10) * 2) {
                        if (y < alto_fr_ruleta / 10) {
                            Log.i("candi", "casilla : f1-c2");
                        } else if (y >= alto_fr_ruleta / 10 && y < (alto_fr_ruleta / 10) * 2) {
                            Log.i("candi", "casilla : f2-c2");
                        } else if (y >= (alto_fr_ruleta / 10) * 2 && y < (alto_fr_ruleta / 10) * 3) {
                            Log.i("candi", "casilla : f3-c2");
                        } else if (y >= (alto_fr_ruleta / 10) * 3 && y < (alto_fr_ruleta / 10) * 4) {
                            Log.i("candi", "casilla : f4-c2");
                            panel_tocado=5;
                        } else if (y >= (alto_fr_ruleta / 10) * 4 && y < (alto_fr_ruleta / 10) * 5) {
                            Log.i("candi", "casilla : f5-c2");
                            panel_tocado=4;
                        } else if (y >= (alto_fr_ruleta / 10) * 5 && y < (alto_fr_ruleta / 10) * 6) {
                            Log.i("candi", "casilla : f6-c2");
                            panel_tocado=3;
                        } else if (y >= (alto_fr_ruleta / 10) * 6 && y < (alto_fr_ruleta / 10) * 7) {
                            Log.i("candi", "casilla : f7-c2");
                            panel_tocado=2;
                        } else if (y >= (alto_fr_ruleta / 10) * 7 && y < (alto_fr_ruleta / 10) * 8) {
                            Log.i("candi", "casilla : f8-c2");
                            panel_tocado=1;
                        } else if (y >= (alto_fr_ruleta / 10) * 8 && y < (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f9-c2");
                        } else if (y >= (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f10-c2");
                        }
                    } else if (x >= (ancho_fr_ruleta / 10) * 2 && x < (ancho_fr_ruleta / 10) * 3) {

                        if (y < alto_fr_ruleta / 10) {
                            Log.i("candi", "casilla : f1-c3");
                        } else if (y >= alto_fr_ruleta / 10 && y < (alto_fr_ruleta / 10) * 2) {
                            Log.i("candi", "casilla : f2-c3");
                        } else if (y >= (alto_fr_ruleta / 10) * 2 && y < (alto_fr_ruleta / 10) * 3) {
                            Log.i("candi", "casilla : f3-c3");
                            panel_tocado=6;
                        } else if (y >= (alto_fr_ruleta / 10) * 3 && y < (alto_fr_ruleta / 10) * 4) {
                            Log.i("candi", "casilla : f4-c3");
                            panel_tocado=5;
                        } else if (y >= (alto_fr_ruleta / 10) * 4 && y < (alto_fr_ruleta / 10) * 5) {
                            Log.i("candi", "casilla : f5-c3");
                            panel_tocado=4;
                        } else if (y >= (alto_fr_ruleta / 10) * 5 && y < (alto_fr_ruleta / 10) * 6) {
                            Log.i("candi", "casilla : f6-c3");
                            panel_tocado=3;
                        } else if (y >= (alto_fr_ruleta / 10) * 6 && y < (alto_fr_ruleta / 10) * 7) {
                            Log.i("candi", "casilla : f7-c3");
                            panel_tocado=2;
                        } else if (y >= (alto_fr_ruleta / 10) * 7 && y < (alto_fr_ruleta / 10) * 8) {
                            Log.i("candi", "casilla : f8-c3");
                            panel_tocado=1;
                        } else if (y >= (alto_fr_ruleta / 10) * 8 && y < (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f9-c3");
                        } else if (y >= (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f10-c3");
                        }

                    } else if (x >= (ancho_fr_ruleta / 10) * 3 && x < (ancho_fr_ruleta / 10) * 4) {

                        if (y < alto_fr_ruleta / 10) {
                            Log.i("candi", "casilla : f1-c4");
                        } else if (y >= alto_fr_ruleta / 10 && y < (alto_fr_ruleta / 10) * 2) {
                            Log.i("candi", "casilla : f2-c4");
                            panel_tocado=7;
                        } else if (y >= (alto_fr_ruleta / 10) * 2 && y < (alto_fr_ruleta / 10) * 3) {
                            Log.i("candi", "casilla : f3-c4");
                            panel_tocado=7;
                        } else if (y >= (alto_fr_ruleta / 10) * 3 && y < (alto_fr_ruleta / 10) * 4) {
                            Log.i("candi", "casilla : f4-c4");
                        } else if (y >= (alto_fr_ruleta / 10) * 4 && y < (alto_fr_ruleta / 10) * 5) {
                            Log.i("candi", "casilla : f5-c4");
                        } else if (y >= (alto_fr_ruleta / 10) * 5 && y < (alto_fr_ruleta / 10) * 6) {
                            Log.i("candi", "casilla : f6-c4");
                        } else if (y >= (alto_fr_ruleta / 10) * 6 && y < (alto_fr_ruleta / 10) * 7) {
                            Log.i("candi", "casilla : f7-c4");
                        } else if (y >= (alto_fr_ruleta / 10) * 7 && y < (alto_fr_ruleta / 10) * 8) {
                            Log.i("candi", "casilla : f8-c4");
                        } else if (y >= (alto_fr_ruleta / 10) * 8 && y < (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f9-c4");
                        } else if (y >= (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f10-c4");
                        }

                    } else if (x >= (ancho_fr_ruleta / 10) * 4 && x < (ancho_fr_ruleta / 10) * 5) {

                        if (y < alto_fr_ruleta / 10) {
                            Log.i("candi", "casilla : f1-c5");
                        } else if (y >= alto_fr_ruleta / 10 && y < (alto_fr_ruleta / 10) * 2) {
                            Log.i("candi", "casilla : f2-c5");
                            panel_tocado=8;
                        } else if (y >= (alto_fr_ruleta / 10) * 2 && y < (alto_fr_ruleta / 10) * 3) {
                            Log.i("candi", "casilla : f3-c5");
                            panel_tocado=8;
                        } else if (y >= (alto_fr_ruleta / 10) * 3 && y < (alto_fr_ruleta / 10) * 4) {
                            Log.i("candi", "casilla : f4-c5");
                        } else if (y >= (alto_fr_ruleta / 10) * 4 && y < (alto_fr_ruleta / 10) * 5) {
                            Log.i("candi", "casilla : f5-c5");
                        } else if (y >= (alto_fr_ruleta / 10) * 5 && y < (alto_fr_ruleta / 10) * 6) {
                            Log.i("candi", "casilla : f6-c5");
                        } else if (y >= (alto_fr_ruleta / 10) * 6 && y < (alto_fr_ruleta / 10) * 7) {
                            Log.i("candi", "casilla : f7-c5");
                        } else if (y >= (alto_fr_ruleta / 10) * 7 && y < (alto_fr_ruleta / 10) * 8) {
                            Log.i("candi", "casilla : f8-c5");
                        } else if (y >= (alto_fr_ruleta / 10) * 8 && y < (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f9-c5");
                        } else if (y >= (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f10-c5");
                        }


                    } else if (x >= (ancho_fr_ruleta / 10) * 5 && x < (ancho_fr_ruleta / 10) * 6) {

                        if (y < alto_fr_ruleta / 10) {
                            Log.i("candi", "casilla : f1-c6");
                        } else if (y >= alto_fr_ruleta / 10 && y < (alto_fr_ruleta / 10) * 2) {
                            Log.i("candi", "casilla : f2-c6");
                            panel_tocado=10;
                        } else if (y >= (alto_fr_ruleta / 10) * 2 && y < (alto_fr_ruleta / 10) * 3) {
                            Log.i("candi", "casilla : f3-c6");
                            panel_tocado=10;
                        } else if (y >= (alto_fr_ruleta / 10) * 3 && y < (alto_fr_ruleta / 10) * 4) {
                            Log.i("candi", "casilla : f4-c6");
                        } else if (y >= (alto_fr_ruleta / 10) * 4 && y < (alto_fr_ruleta / 10) * 5) {
                            Log.i("candi", "casilla : f5-c6");
                        } else if (y >= (alto_fr_ruleta / 10) * 5 && y < (alto_fr_ruleta / 10) * 6) {
                            Log.i("candi", "casilla : f6-c6");
                        } else if (y >= (alto_fr_ruleta / 10) * 6 && y < (alto_fr_ruleta / 10) * 7) {
                            Log.i("candi", "casilla : f7-c6");
                        } else if (y >= (alto_fr_ruleta / 10) * 7 && y < (alto_fr_ruleta / 10) * 8) {
                            Log.i("candi", "casilla : f8-c6");
                        } else if (y >= (alto_fr_ruleta / 10) * 8 && y < (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f9-c6");
                        } else if (y >= (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f10-c6");
                        }

                    } else if (x >= (ancho_fr_ruleta / 10) * 6 && x < (ancho_fr_ruleta / 10) * 7) {

                        if (y < alto_fr_ruleta / 10) {
                            Log.i("candi", "casilla : f1-c7");
                        } else if (y >= alto_fr_ruleta / 10 && y < (alto_fr_ruleta / 10) * 2) {
                            Log.i("candi", "casilla : f2-c7");
                            panel_tocado=11;
                        } else if (y >= (alto_fr_ruleta / 10) * 2 && y < (alto_fr_ruleta / 10) * 3) {
                            Log.i("candi", "casilla : f3-c7");
                            panel_tocado=11;
                        } else if (y >= (alto_fr_ruleta / 10) * 3 && y < (alto_fr_ruleta / 10) * 4) {
                            Log.i("candi", "casilla : f4-c7");
                        } else if (y >= (alto_fr_ruleta / 10) * 4 && y < (alto_fr_ruleta / 10) * 5) {
                            Log.i("candi", "casilla : f5-c7");
                        } else if (y >= (alto_fr_ruleta / 10) * 5 && y < (alto_fr_ruleta / 10) * 6) {
                            Log.i("candi", "casilla : f6-c7");
                        } else if (y >= (alto_fr_ruleta / 10) * 6 && y < (alto_fr_ruleta / 10) * 7) {
                            Log.i("candi", "casilla : f7-c7");
                        } else if (y >= (alto_fr_ruleta / 10) * 7 && y < (alto_fr_ruleta / 10) * 8) {
                            Log.i("candi", "casilla : f8-c7");
                        } else if (y >= (alto_fr_ruleta / 10) * 8 && y < (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f9-c7");
                        } else if (y >= (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f10-c7");
                        }

                    } else if (x >= (ancho_fr_ruleta / 10) * 7 && x < (ancho_fr_ruleta / 10) * 8) {

                        if (y < alto_fr_ruleta / 10) {
                            Log.i("candi", "casilla : f1-c8");
                        } else if (y >= alto_fr_ruleta / 10 && y < (alto_fr_ruleta / 10) * 2) {
                            Log.i("candi", "casilla : f2-c8");
                        } else if (y >= (alto_fr_ruleta / 10) * 2 && y < (alto_fr_ruleta / 10) * 3) {
                            Log.i("candi", "casilla : f3-c8");
                            panel_tocado=12;
                        } else if (y >= (alto_fr_ruleta / 10) * 3 && y < (alto_fr_ruleta / 10) * 4) {
                            Log.i("candi", "casilla : f4-c8");
                            panel_tocado=13;
                        } else if (y >= (alto_fr_ruleta / 10) * 4 && y < (alto_fr_ruleta / 10) * 5) {
                            Log.i("candi", "casilla : f5-c8");
                            panel_tocado=14;
                        } else if (y >= (alto_fr_ruleta / 10) * 5 && y < (alto_fr_ruleta / 10) * 6) {
                            Log.i("candi", "casilla : f6-c8");
                            panel_tocado=15;
                        } else if (y >= (alto_fr_ruleta / 10) * 6 && y < (alto_fr_ruleta / 10) * 7) {
                            Log.i("candi", "casilla : f7-c8");
                            panel_tocado=16;
                        } else if (y >= (alto_fr_ruleta / 10) * 7 && y < (alto_fr_ruleta / 10) * 8) {
                            Log.i("candi", "casilla : f8-c8");
                            panel_tocado=17;
                        } else if (y >= (alto_fr_ruleta / 10) * 8 && y < (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f9-c8");
                        } else if (y >= (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f10-c8");
                        }

                    } else if (x >= (ancho_fr_ruleta / 10) * 8 && x < (ancho_fr_ruleta / 10) * 9) {

                        if (y < alto_fr_ruleta / 10) {
                            Log.i("candi", "casilla : f1-c9");
                        } else if (y >= alto_fr_ruleta / 10 && y < (alto_fr_ruleta / 10) * 2) {
                            Log.i("candi", "casilla : f2-c9");
                        } else if (y >= (alto_fr_ruleta / 10) * 2 && y < (alto_fr_ruleta / 10) * 3) {
                            Log.i("candi", "casilla : f3-c9");
                        } else if (y >= (alto_fr_ruleta / 10) * 3 && y < (alto_fr_ruleta / 10) * 4) {
                            Log.i("candi", "casilla : f4-c9");
                            panel_tocado=13;
                        } else if (y >= (alto_fr_ruleta / 10) * 4 && y < (alto_fr_ruleta / 10) * 5) {
                            Log.i("candi", "casilla : f5-c9");
                            panel_tocado=14;
                        } else if (y >= (alto_fr_ruleta / 10) * 5 && y < (alto_fr_ruleta / 10) * 6) {
                            Log.i("candi", "casilla : f6-c9");
                            panel_tocado=15;
                        } else if (y >= (alto_fr_ruleta / 10) * 6 && y < (alto_fr_ruleta / 10) * 7) {
                            Log.i("candi", "casilla : f7-c9");
                            panel_tocado=16;
                        } else if (y >= (alto_fr_ruleta / 10) * 7 && y < (alto_fr_ruleta / 10) * 8) {
                            Log.i("candi", "casilla : f8-c9");
                            panel_tocado=17;
                        } else if (y >= (alto_fr_ruleta / 10) * 8 && y < (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f9-c9");
                        } else if (y >= (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f10-c9");
                        }
                    } else if (x >= (ancho_fr_ruleta / 10) * 9) {

                        if (y < alto_fr_ruleta / 10) {
                            Log.i("candi", "casilla : f1-c10");
                        } else if (y >= alto_fr_ruleta / 10 && y < (alto_fr_ruleta / 10) * 2) {
                            Log.i("candi", "casilla : f2-c10");
                        } else if (y >= (alto_fr_ruleta / 10) * 2 && y < (alto_fr_ruleta / 10) * 3) {
                            Log.i("candi", "casilla : f3-c10");
                        } else if (y >= (alto_fr_ruleta / 10) * 3 && y < (alto_fr_ruleta / 10) * 4) {
                            Log.i("candi", "casilla : f4-c10");
                        } else if (y >= (alto_fr_ruleta / 10) * 4 && y < (alto_fr_ruleta / 10) * 5) {
                            Log.i("candi", "casilla : f5-c10");
                        } else if (y >= (alto_fr_ruleta / 10) * 5 && y < (alto_fr_ruleta / 10) * 6) {
                            Log.i("candi", "casilla : f6-c10");
                        } else if (y >= (alto_fr_ruleta / 10) * 6 && y < (alto_fr_ruleta / 10) * 7) {
                            Log.i("candi", "casilla : f7-c10");
                        } else if (y >= (alto_fr_ruleta / 10) * 7 && y < (alto_fr_ruleta / 10) * 8) {
                            Log.i("candi", "casilla : f8-c10");
                        } else if (y >= (alto_fr_ruleta / 10) * 8 && y < (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f9-c10");
                        } else if (y >= (alto_fr_ruleta / 10) * 9) {
                            Log.i("candi", "casilla : f10-c10");
                        }
                    }
                    establece_rosco();
                }
                break;
        }
        // Returning true for the press is what makes Android keep sending this view the drag
        // events of the same gesture.
        return true;
    }

    /**
     * Applies the stored dial level to the bass effect, the dial image and band 4 of the
     * equalizer. Levels 1 to 10 set a strength of 100 times the level, and each level picks the
     * mipmap of the same number. porc_eq falls as the level rises, so the bass boost goes up while
     * band 4 goes down. A level of 0, before any mapped touch, only enables bb and pushes band 4
     * to the bottom of its range.
     */
    public void establece_rosco(){
        // The effect is enabled again on every call, so a dial change always takes effect.
        if (bb!=null) {
            bb.setEnabled(true);
        }

        int porc_eq=0;
        switch (panel_tocado) {
            case 1:
                // Failures of setStrength are swallowed, so the dial image and band 4 still update
                // when the effect rejects the value.
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 100);
                    }
                }catch (Exception e){}
                iv_rosco_bass.setImageResource(R.mipmap.bass1);
                // porc_eq is the percentage of the band level range given to band 4. The values
                // for the later cases are 100, 95, 90, 85, 80, 75, 70, 60, 50, 40, 30, 25, 20, 10,
                // 5, 0 and 0 for levels 1 to 17.
                porc_eq=100;
             break;
            case 2:
                try {
                    if (bb!=null){
                    bb.setStrength((short) 200);
                    }
                }catch (Exception e){}
                porc_eq=95;

                iv_rosco_bass.setImageResource(R.mipmap.bass2);
                break;
            case 3:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 300);
                    }
                }catch (Exception e){}
                porc_eq=90;
                iv_rosco_bass.setImageResource(R.mipmap.bass3);
                break;
            case 4:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 400);
                    }
                }catch (Exception e){}
                porc_eq=85;
                iv_rosco_bass.setImageResource(R.mipmap.bass4);
                break;
            case 5:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 500);
                    }
                }catch (Exception e){}
                porc_eq=80;
                iv_rosco_bass.setImageResource(R.mipmap.bass5);
                break;
            case 6:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 600);
                    }
                }catch (Exception e){}

                porc_eq=75;
                iv_rosco_bass.setImageResource(R.mipmap.bass6);
                break;
            case 7:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 700);
                    }
                }catch (Exception e){}
                porc_eq=70;
                iv_rosco_bass.setImageResource(R.mipmap.bass7);
                break;
            case 8:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 800);
                    }
                }catch (Exception e){}

                // The steps are uneven: they fall by 5 per level up to level 7, then by 10 from
                // level 8.
                porc_eq=60;
                iv_rosco_bass.setImageResource(R.mipmap.bass8);
                break;
            case 9:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 900);
                    }
                }catch (Exception e){}
                porc_eq=50;
                iv_rosco_bass.setImageResource(R.mipmap.bass9);
                break;
            case 10:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 1000);
                    }
                }catch (Exception e){}
                porc_eq=40;
                iv_rosco_bass.setImageResource(R.mipmap.bass10);
                break;
            case 11:
                // 1000 is the top of the BassBoost strength range, so levels 10 to 17 all use it.
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 1000);
                    }
                }catch (Exception e){}

                porc_eq=30;
                iv_rosco_bass.setImageResource(R.mipmap.bass11);
                break;
            case 12:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 1000);
                    }
                }catch (Exception e){}
                porc_eq=25;
                iv_rosco_bass.setImageResource(R.mipmap.bass12);
                break;
            case 13:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 1000);
                    }
                }catch (Exception e){}
                porc_eq=20;
                iv_rosco_bass.setImageResource(R.mipmap.bass13);
                break;
            case 14:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 1000);
                    }
                }catch (Exception e){}

                porc_eq=10;
                iv_rosco_bass.setImageResource(R.mipmap.bass14);
                 break;
            case 15:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 1000);
                    }
                }catch (Exception e){}
                porc_eq=5;

                iv_rosco_bass.setImageResource(R.mipmap.bass15);
                break;
            case 16:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 1000);
                    }
                }catch (Exception e){}
                porc_eq=0;
                iv_rosco_bass.setImageResource(R.mipmap.bass16);
                break;
            case 17:
                try {
                    if (bb!=null) {
                        bb.setStrength((short) 1000);
                    }
                }catch (Exception e){}
                porc_eq=0;
                iv_rosco_bass.setImageResource(R.mipmap.bass17);
                break;
            // Any level outside 1..17 leaves the effect strength and the dial image as they were.
            default:
        }
        //Seteando valor a la ecualización
        try {
        // Band 4 is only written while the equalizer is switched on and exists. Otherwise, only
        // the bass strength and the image change.
        if (tiene_eq){
            if (eq!=null){
            // Band 4 is lowered as the bass level rises, from porc_eq 100 at panel 1 down to 0 at
            // panels 16 and 17. With a range of -1500..1500, porc_eq 80 gives -1500 + 3000*80/100 =
            // 900. Any panel value outside 1..17 leaves porc_eq at 0, which sets band 4 to min_level.
            // A device with fewer than five bands makes this call fail, and the catch below swallows
            // it.
            short v= (short)(min_level+((max_level-min_level)*porc_eq/100));
                eq.setBandLevel((short)4,v);
            }
        }
        }catch (Exception e){

        }

    }

    /**
     * Maps the moved slider's 0..100 progress onto the band level range and writes it to the band
     * at that slider's array index. With a range of -1500..1500, progress 50 gives -1500 +
     * 3000*50/100 = 0 and progress 75 gives 750. The loop stops at the first match, and nothing is
     * written while the equalizer is off. Any exception from the effect is swallowed.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean  b) {
        try {
            if (tiene_eq&&eq!=null){
                short v= (short)(min_level+((max_level-min_level)*i/100));

                // The slider is found by identity among the first num_sliders entries, which are
                // the only ones carga_eq gave this listener.
                for (int f=0;f<num_sliders;f++){
                    if (sliders[f]==seekBar){
                        eq.setBandLevel((short)f,v);
                        return;
                    }
                }
            }
        }catch (Exception e){

        }

    }

    /**
     * Nothing happens at the start or end of a drag; every progress change is already applied in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The player is released before navigating, so the track does not keep playing behind the next
     * screen. BoosterMenuActivity is then handed to RevSDK.onBackActivity.
     */
    @Override
    public void onBackPressed() {
        DetenerReproduccion();
        RevSDK.onBackActivity(this,BoosterMenuActivity.class,null);
    }
    /**
     * Releases the player whenever the screen leaves the foreground and clears reproduciendo, so
     * that onResume starts the track again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        DetenerReproduccion();
    }
    /**
     * reproduce_sonido must run first, because after a pause the player is null and has to be
     * rebuilt before carga_eq reads its session id. The equalizer is then created again on that
     * session.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!reproduciendo) {
            reproduce_sonido();
        }
        if (player!=null) {
            carga_eq();
        }
    }
    /**
     * Sets the flag before anything else, then builds the player if it is null and starts it
     * looping. If setLooping throws, a completion listener takes over, releasing the finished
     * player and calling this method again, so the track still repeats.
     */
    private void reproduce_sonido(){
        reproduciendo = true;

        try {
            if (player==null) {
                // The same by-name lookup of the raw track as in onCreate. An exception here is
                // only printed, and the start call below then runs on whatever player holds.
                player = MediaPlayer.create(EcualicacharroActivity.this, getResources().getIdentifier("musica_loop", "raw", getPackageName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        player.start();
        try {
            player.setLooping(true);
        } catch (Exception e) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    reproduce_sonido();
                }
            });
        }
    }
    /**
     * Releases the player and drops the reference, so the next start builds a fresh one. A second
     * call finds player null and only clears the flag.
     */
    public void DetenerReproduccion(){
        if (player != null) {
            player.release();
            player = null;
        }
        reproduciendo=false;
    }
    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Each on/off button toggles its own flag through
        // establece_estado_bt, which keeps the button image, the flag and, for the equalizer, the
        // blocking overlay in step.
        switch (v.getId()) {
            case R.id.iv_flecha_eq:
                // Playback stops first, then the task is cleared and this screen finished, so
                // going back does not return here with the track still playing.
                DetenerReproduccion();
                Intent ir_al_menu = new Intent(this, BoosterMenuActivity.class);
                ir_al_menu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ir_al_menu);
                finish();
                break;
            case R.id.bt_onoff_bass:
                if (tiene_bass) {
                    establece_estado_bt(2, false);
                } else {
                    establece_estado_bt(2, true);
                }
                break;
            case R.id.bt_onoff_eq:
                if (tiene_eq) {
                    establece_estado_bt(1, false);
                } else {
                    establece_estado_bt(1, true);
                }
                break;


        }

    }
}
