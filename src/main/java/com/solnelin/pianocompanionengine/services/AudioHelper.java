package com.solnelin.pianocompanionengine.services;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Helper class for audio operations
 */
public class AudioHelper {

    public static int getRecommendedSampleRate(Context context) {
        String sampleRateString = Build.VERSION.SDK_INT >= 17 ? ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE) : null;
        int sampleRate = 44100;
        if (sampleRateString != null) {
            try {
                sampleRate = Integer.parseInt(sampleRateString);
            } catch (Exception e) {
                Log.e("", "getRecommendedSampleRate: " + e.getMessage());
            }
        }
        return sampleRate;
    }

    public static int getRecommendedBufferSize(int sampleRate, Context context) {
        String androidBufferSize = null;

        if (Build.VERSION.SDK_INT >= 17) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            androidBufferSize = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
        }

        try {
            if (androidBufferSize != null) {
                // frames * channels * bits per sample, rounded up to bytes
                int channels = 1;
                int encoding = 16;
                return ((Integer.parseInt(androidBufferSize) * channels * encoding) + 7) >> 3;
            }
            return AudioTrack.getMinBufferSize(sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        } catch (Exception e) {
            Log.e("", "getRecommendedBufferSize: " + e.getMessage());
            return 320 * 30;
        }
    }

    /**
     * Gets the number of cores available in this device, across all processors.
     * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
     * @return The number of cores, or 1 if failed to get result
     */
    public static int getCpuCount() {
        if (Build.VERSION.SDK_INT >= 17) {
            return Runtime.getRuntime().availableProcessors();
        } else {
            return Math.max(1, countCpuCoreDirs());
        }
    }

    private static int countCpuCoreDirs() {
        try {
            // Get directory containing CPU info
            final File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about
            final File[] files = dir.listFiles(new CpuCoreFileFilter());

            // Return the number of cores (virtual CPU devices)
            return files.length;
        } catch (Exception e) {
            return 1;
        }
    }

    /** Checks if the String is a standard CPU entry e.g. "cpu0, cpu1, etc." */
    final static class CpuCoreFileFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            return Pattern.matches("cpu[0-9]+", pathname.getName());
        }
    }

    /**
     * Derives a buffer count from a quarter of the recommended buffer size,
     * halved down to at most 128 and doubled when below 64.
     */
    public static int getRecommendedBufferCount(int sampleRate, Context context) {
        int bufferCount = getRecommendedBufferSize(sampleRate, context) / 4;

        while (bufferCount > 128) {
            bufferCount /= 2;
        }
        bufferCount = (bufferCount < 64) ? bufferCount * 2 : bufferCount;

        return bufferCount;
    }
}
