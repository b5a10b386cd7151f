/*
 * Gives incoming-message feedback: a short vibration and a sound bundled in the assets. Each is
 * gated by its MsgSpUtil switch. One static MediaPlayer is shared by all calls. showVoice first
 * stops and frees any player still alive through stopPlay, then builds, prepares and starts a
 * fresh one. The completion callback frees it again, and stopPlay lets other code cut playback
 * short.
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.io.IOException;

public class MsgUtils {
    // voice
    private static MediaPlayer mediaPlayer;

    public static void showVibrator(Context context) {
        if (!MsgSpUtil.getUserMsgShockIsOpen(context)) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 100 ms; the app needs the VIBRATE permission for this call.
        vibrator.vibrate(100);
    }

    public static void showVoice(final Context context) {
        if (!MsgSpUtil.getUserMsgVoiceIsOpen(context)) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Because stopPlay always leaves mediaPlayer null, the branch below runs on every call, so
        // each alert gets a new player.
        stopPlay();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.seekTo(0);
                    mp.release();
                    mediaPlayer.release();
                    // Cleared so the next showVoice or stopPlay does not touch a released player.
                    mediaPlayer = null;
                }
            });
            AssetManager assetManager = context.getAssets();
            AssetFileDescriptor fileDescriptor = null;
            try {
                // openFd only works for an asset stored uncompressed in the package; otherwise it
                // throws, the IOException branch logs it, and no sound plays.
                fileDescriptor = assetManager.openFd("other_msg.mp3");
                fileDescriptor.getFileDescriptor();
                // The asset sits inside the app package file, so the player needs the start offset
                // and length as well as the descriptor.
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                        fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // prepare() is synchronous: it blocks the calling thread until the sound is ready.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
            } finally {
                // The descriptor may be closed once setDataSource has returned; it is closed here
                // even when setup failed.
                if (fileDescriptor != null) {
                    try {
                        fileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no player exists; otherwise stops and frees it and clears the shared
     * field.
     */
    public static void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
