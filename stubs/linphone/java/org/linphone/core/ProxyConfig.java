// Stand-in for the Linphone SDK (org.linphone.core, not served here): a SIP account (identity, registrar, registration state).
package org.linphone.core;

public class ProxyConfig {
    private final Core core;
    private Address identityAddress;
    private String serverAddr;
    private boolean registerEnabled;
    private RegistrationState state = RegistrationState.None;

    ProxyConfig(Core core) {
        this.core = core;
    }

    public Core getCore() { return core; }

    public Address getIdentityAddress() { return identityAddress; }

    public int setIdentityAddress(Address identityAddress) {
        this.identityAddress = identityAddress;
        return 0;
    }

    public String getServerAddr() { return serverAddr; }

    public int setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
        return 0;
    }

    public void enableRegister(boolean enable) { registerEnabled = enable; }

    public boolean registerEnabled() { return registerEnabled; }

    /** Also the domain of the identity, used to complete dialled numbers. */
    public String getDomain() {
        return identityAddress == null ? null : identityAddress.getDomain();
    }

    public RegistrationState getState() { return state; }

    void setState(RegistrationState state) { this.state = state; }
}
