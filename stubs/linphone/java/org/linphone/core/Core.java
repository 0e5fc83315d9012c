// Stand-in for the Linphone SDK (org.linphone.core, not served here): accounts, calls and their states, reported
// to the CoreListeners on the main looper. No audio or network: the far end is played by the test hooks.
package org.linphone.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Core {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<CoreListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final List<ProxyConfig> proxyConfigs = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private ProxyConfig defaultProxyConfig;
    private Call currentCall;
    private boolean micEnabled = true;
    private boolean started;

    Core(Context context) {
    }

    public void start() { started = true; }

    public void stop() {
        for (Call call : new ArrayList<>(calls)) call.terminate();
        started = false;
    }

    public boolean isStarted() { return started; }

    public void addListener(CoreListener listener) { listeners.add(listener); }

    public void removeListener(CoreListener listener) { listeners.remove(listener); }

    // ---- accounts ----

    public ProxyConfig createProxyConfig() { return new ProxyConfig(this); }

    /** Adds the account; one with registration enabled goes Progress, then Ok (Failed without user or registrar). */
    public int addProxyConfig(ProxyConfig config) {
        if (proxyConfigs.contains(config)) return -1;
        proxyConfigs.add(config);
        if (defaultProxyConfig == null) defaultProxyConfig = config;
        if (config.registerEnabled()) {
            changeRegistration(config, RegistrationState.Progress, "Registration in progress");
            boolean valid = config.getIdentityAddress() != null && config.getServerAddr() != null
                    && !config.getServerAddr().isEmpty();
            changeRegistration(config, valid ? RegistrationState.Ok : RegistrationState.Failed,
                    valid ? "Registration successful" : "No identity or registrar");
        }
        return 0;
    }

    /** Removes the account; a registered one is unregistered (Cleared). */
    public void removeProxyConfig(ProxyConfig config) {
        if (!proxyConfigs.remove(config)) return;
        if (defaultProxyConfig == config) defaultProxyConfig = proxyConfigs.isEmpty() ? null : proxyConfigs.get(0);
        if (config.getState() == RegistrationState.Ok || config.getState() == RegistrationState.Progress) {
            changeRegistration(config, RegistrationState.Cleared, "Unregistration done");
        }
    }

    public ProxyConfig[] getProxyConfigList() { return proxyConfigs.toArray(new ProxyConfig[0]); }

    public ProxyConfig getDefaultProxyConfig() { return defaultProxyConfig; }

    public void setDefaultProxyConfig(ProxyConfig config) { defaultProxyConfig = config; }

    public void addAuthInfo(AuthInfo info) { authInfos.add(info); }

    public void removeAuthInfo(AuthInfo info) { authInfos.remove(info); }

    public void clearAllAuthInfo() { authInfos.clear(); }

    public AuthInfo[] getAuthInfoList() { return authInfos.toArray(new AuthInfo[0]); }

    // ---- calls ----

    /** A dialled number or a SIP URI; a bare number gets the default account's domain. */
    public Address interpretUrl(String url) {
        Address address = Address.parse(url);
        if (address == null) return null;
        if (address.getDomain().isEmpty() && defaultProxyConfig != null && defaultProxyConfig.getDomain() != null) {
            return new Address(null, address.getUsername(), defaultProxyConfig.getDomain(), 0, null);
        }
        return address;
    }

    /** Places a call: OutgoingInit, OutgoingProgress, OutgoingRinging (then see Call's test hooks). */
    public Call inviteAddress(Address address) {
        if (address == null) return null;
        Call call = new Call(this, Call.Dir.Outgoing, address);
        addCall(call);
        changeState(call, Call.State.OutgoingInit, "Starting outgoing call");
        changeState(call, Call.State.OutgoingProgress, "Outgoing call in progress");
        changeState(call, Call.State.OutgoingRinging, "Remote ringing");
        return call;
    }

    /** Test hook of this stand-in: a call from {@code from} (number or SIP URI) arrives (IncomingReceived). */
    public Call simulateIncomingCall(String from) {
        Address address = interpretUrl(from);
        if (address == null) return null;
        Call call = new Call(this, Call.Dir.Incoming, address);
        addCall(call);
        changeState(call, Call.State.IncomingReceived, "Incoming call");
        return call;
    }

    public Call getCurrentCall() { return currentCall; }

    public Call[] getCalls() { return calls.toArray(new Call[0]); }

    public int getCallsNb() { return calls.size(); }

    public void terminateAllCalls() {
        for (Call call : new ArrayList<>(calls)) call.terminate();
    }

    public boolean isMicEnabled() { return micEnabled; }

    public void setMicEnabled(boolean enabled) { micEnabled = enabled; }

    private void addCall(Call call) {
        calls.add(call);
        currentCall = call;
    }

    /** Each change is applied and reported in order on the main looper, as the SDK's iterate() would. */
    void changeState(Call call, Call.State state, String message) {
        main.post(() -> {
            call.setState(state);
            if (state == Call.State.Released) {
                calls.remove(call);
                if (currentCall == call) currentCall = calls.isEmpty() ? null : calls.get(calls.size() - 1);
            }
            for (CoreListener l : listeners) l.onCallStateChanged(this, call, state, message);
        });
    }

    private void changeRegistration(ProxyConfig config, RegistrationState state, String message) {
        main.post(() -> {
            config.setState(state);
            for (CoreListener l : listeners) l.onRegistrationStateChanged(this, config, state, message);
        });
    }
}
