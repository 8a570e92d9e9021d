package com.cymetra.cleaner.water.remover1.ui.activity;

import android.media.AudioTrack;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

/** Lets a static AudioTrack take its samples (Robolectric writes none) and keeps the last ones written. */
@Implements(AudioTrack.class)
public class ShadowToneTrack extends ShadowAudioTrack {

    public static short[] lastWritten;

    @Implementation
    protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
        lastWritten = Arrays.copyOfRange(data, offset, offset + size);
        return size;
    }
}
