// Stand-in for iPlayer (not served here): the states a player reports.
package com.android.iplayer.model;

public enum PlayerState {
    STATE_RESET, STATE_PREPARE, STATE_BUFFER, STATE_START, STATE_PLAY, STATE_PAUSE, STATE_STOP,
    STATE_COMPLETION, STATE_ERROR, STATE_DESTROY
}
