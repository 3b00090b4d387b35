/*
 * Plays short game sounds through one shared SoundPool on the music stream. The constructor
 * preloads four effects and keeps their sample ids keyed by resource id. playSound plays a
 * preloaded sample at once, and loads any other resource on demand, playing it when the load
 * completes. Playback only happens while DataHolder reports sound enabled. init must be called
 * before getInstance, which otherwise returns null.
 */
package com.zalvelin.videopoker.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zalvelin.videopoker.R;

import java.util.HashMap;
import java.util.Random;

/**
 * SoundUtils
 */
public class SoundUtil {

    /**
     * At most five sounds play in the pool at the same time.
     */
    public static final int MAX_NUMBER_STREAMS = 5;
    public static final int SOURCE_QUALITY = 0;

    private static SoundUtil instance;

    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundPoolMap;
    private float currentVolume;
    private float maxVolume;
    private float volume;
    private AudioManager audioManager;
    private Context context;

    private final int[] chipSounds = {
            R.raw.chip_1,
            R.raw.chip_2,
            R.raw.chip_3
    };

    private final Random chipsRandom = new Random();

    public SoundUtil(Context context) {
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Playback volume is fixed here as a fraction of the stream's maximum. For example, a
        // stream at 6 of 15 plays every sound at 0.4 on both channels.
        volume = currentVolume / maxVolume;

        soundPool = new SoundPool(MAX_NUMBER_STREAMS, AudioManager.STREAM_MUSIC, SOURCE_QUALITY);
        soundPoolMap = new HashMap<>();

        // Keys are raw resource ids, and values are the sample ids that SoundPool.load returns,
        // which play needs.
        soundPoolMap.put(R.raw.card_place, soundPool.load(context, R.raw.card_place, 1));
        soundPoolMap.put(R.raw.small_win, soundPool.load(context, R.raw.small_win, 1));
        soundPoolMap.put(R.raw.big_win, soundPool.load(context, R.raw.big_win, 1));
        soundPoolMap.put(R.raw.double_up, soundPool.load(context, R.raw.double_up, 1));
    }

    public static void init(Context context) {
        instance = new SoundUtil(context);
    }

    public static SoundUtil getInstance() {
        return instance;
    }

    /**
     * @param soundResourceId - file resource id (R.raw.your_file)
     */
    public void playSound(int soundResourceId) {
        Alog.e("sound " + DataHolder.getInstance().isPlaySound() + " " + soundResourceId);
        if (DataHolder.getInstance().isPlaySound()) {

            if (soundPoolMap.containsKey(soundResourceId)) {
                // Priority 1, a loop count of 0 for a single play, and a rate of 1 for normal
                // speed.
                soundPool.play(soundPoolMap.get(soundResourceId), volume, volume, 1, 0, 1f);
            } else {
                soundPool.load(context, soundResourceId, 1);
                // The listener plays whichever sample finishes loading, using the sample id the
                // pool reports.
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        soundPool.play(sampleId, volume, volume, 1, 0, 1f);
                    }
                });
            }
        }
    }

    public void playChipSound() {
        // nextInt(3) returns 0, 1 or 2, picking one of the three chip sounds with equal chance.
        // None of them is preloaded, so they go through the on-demand load path.
        playSound(chipSounds[chipsRandom.nextInt(chipSounds.length)]);
    }
}
