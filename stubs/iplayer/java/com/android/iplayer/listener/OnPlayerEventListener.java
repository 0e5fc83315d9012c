// Stand-in for iPlayer (not served here): told a player's progress (ms) and state changes.
package com.android.iplayer.listener;

import com.android.iplayer.model.PlayerState;

public abstract class OnPlayerEventListener {
    public void onProgress(long currentDurtion, long totalDurtion) {
    }

    public void onPlayerState(PlayerState state, String message) {
    }
}
