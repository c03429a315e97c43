// Device stand-in for the tests and the start command: a Robolectric shadow of BassBoost that, as a
// device does, refuses a strength outside 0..1000 with ERROR_BAD_VALUE, so setStrength throws.
// Robolectric's own model stores any value.
package com.master.sound.volume.music.equalizer;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

@Implements(BassBoost.class)
public class ShadowDeviceBassBoost extends ShadowAudioEffect {

    @Override
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        ByteBuffer id = ByteBuffer.wrap(param).order(ByteOrder.nativeOrder());
        ByteBuffer v = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder());
        // A strength above 1000 returns ERROR_BAD_VALUE here, where Robolectric's model would
        // store it; every other parameter passes through unchanged.
        if (id.getInt(0) == BassBoost.PARAM_STRENGTH && (v.getShort(0) < 0 || v.getShort(0) > 1000)) {
            return AudioEffect.ERROR_BAD_VALUE;
        }
        return super.native_setParameter(psize, param, vsize, value);
    }
}
