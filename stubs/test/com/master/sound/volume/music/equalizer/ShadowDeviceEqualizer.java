// Device stand-in for the tests and the start command: a Robolectric shadow of Equalizer that
// answers as a device does, with a band level range of -1500..1500 mB and every band at 0 until it
// is set. Robolectric's own model reports a range of {0, 0} and has no level for an unset band.
package com.master.sound.volume.music.equalizer;

import android.media.audiofx.Equalizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

@Implements(Equalizer.class)
public class ShadowDeviceEqualizer extends ShadowEqualizer {

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        ByteBuffer param = parameter.duplicate().order(ByteOrder.nativeOrder());
        int id = param.getInt(0);
        if (param.limit() == 4 && id == Equalizer.PARAM_LEVEL_RANGE) {
            return Optional.of(shorts((short) -1500, (short) 1500));
        }
        // An 8-byte parameter is the level id plus a band number, so every band answers 0 here
        // until a level is stored for it.
        if (param.limit() == 8 && id == Equalizer.PARAM_BAND_LEVEL) {
            return Optional.of(shorts((short) 0));
        }
        return super.getDefaultParameter(parameter);
    }

    private static ByteBuffer shorts(short... values) {
        ByteBuffer buffer = ByteBuffer.allocate(2 * values.length).order(ByteOrder.nativeOrder());
        for (short v : values) {
            buffer.putShort(v);
        }
        buffer.flip();
        return buffer;
    }
}
