// Stand-in for the Linphone SDK (org.linphone.core, not served here): one call and its state; no audio or network.
package org.linphone.core;

import android.os.SystemClock;

public class Call {
    /** The SDK's call states, with its numbering (Released is 19). */
    public enum State {
        Idle(0), IncomingReceived(1), PushIncomingReceived(2), OutgoingInit(3), OutgoingProgress(4),
        OutgoingRinging(5), OutgoingEarlyMedia(6), Connected(7), StreamsRunning(8), Pausing(9), Paused(10),
        Resuming(11), Referred(12), Error(13), End(14), PausedByRemote(15), UpdatedByRemote(16),
        IncomingEarlyMedia(17), Updating(18), Released(19), EarlyUpdatedByRemote(20), EarlyUpdating(21);

        private final int value;

        State(int value) { this.value = value; }

        public int toInt() { return value; }

        public static State fromInt(int value) {
            for (State s : values()) if (s.value == value) return s;
            throw new IllegalArgumentException("Unhandled enum value " + value + " for State");
        }
    }

    public enum Dir { Outgoing, Incoming }

    private final Core core;
    private final Dir dir;
    private final Address remoteAddress;
    private State state = State.Idle;
    private long connectedAt = -1;
    private long endedAt = -1;
    private final StringBuilder sentDtmfs = new StringBuilder();

    Call(Core core, Dir dir, Address remoteAddress) {
        this.core = core;
        this.dir = dir;
        this.remoteAddress = remoteAddress;
    }

    public Core getCore() { return core; }

    public Dir getDir() { return dir; }

    public Address getRemoteAddress() { return remoteAddress; }

    public State getState() { return state; }

    /** Seconds since the call was answered (0 before), frozen once it ended. */
    public int getDuration() {
        if (connectedAt < 0) return 0;
        long until = endedAt >= 0 ? endedAt : SystemClock.elapsedRealtime();
        return (int) ((until - connectedAt) / 1000);
    }

    /** Answers an incoming call. */
    public int accept() {
        if (isOver() || connectedAt >= 0) return -1;
        if (dir != Dir.Incoming) return -1;
        connect();
        return 0;
    }

    /** Refuses an incoming call that is still ringing. */
    public int decline(Reason reason) {
        if (isOver() || connectedAt >= 0) return -1;
        if (dir != Dir.Incoming) return -1;
        end("Call declined");
        return 0;
    }

    /** Hangs up (or cancels, while it rings). */
    public int terminate() {
        if (isOver()) return -1;
        end("Call terminated");
        return 0;
    }

    public int sendDtmf(char dtmf) {
        if (state != State.Connected && state != State.StreamsRunning) return -1;
        sentDtmfs.append(dtmf);
        return 0;
    }

    public int sendDtmfs(String dtmfs) {
        if (dtmfs == null || (state != State.Connected && state != State.StreamsRunning)) return -1;
        sentDtmfs.append(dtmfs);
        return 0;
    }

    /** Every DTMF digit sent during the call, in order (what the far end would have heard). */
    public String getSentDtmfs() { return sentDtmfs.toString(); }

    /** Test hook of this stand-in: the called party picks up an outgoing call. */
    public void simulateRemoteAnswer() {
        if (dir == Dir.Outgoing && !isOver() && connectedAt < 0) {
            connect();
        }
    }

    /** Test hook of this stand-in: the other party hangs up (or cancels before an answer). */
    public void simulateRemoteHangUp() {
        if (!isOver()) end("Call ended by remote");
    }

    boolean isOver() {
        return state == State.End || state == State.Released || state == State.Error || endedAt >= 0;
    }

    private void connect() {
        connectedAt = SystemClock.elapsedRealtime();
        core.changeState(this, State.Connected, "Connected");
        core.changeState(this, State.StreamsRunning, "Streams running");
    }

    private void end(String message) {
        endedAt = SystemClock.elapsedRealtime();
        core.changeState(this, State.End, message);
        core.changeState(this, State.Released, "Call released");
    }

    void setState(State state) { this.state = state; }
}
