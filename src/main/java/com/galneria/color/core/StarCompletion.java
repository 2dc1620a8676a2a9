/*
 * Resets and then releases a MediaPlayer when its star sound ends, freeing the one-shot player's
 * resources.
 */
package com.galneria.color.core;

import android.media.MediaPlayer;

final class StarCompletion implements MediaPlayer.OnCompletionListener {
    public final void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.reset();
        mediaplayer.release();
    }
}
