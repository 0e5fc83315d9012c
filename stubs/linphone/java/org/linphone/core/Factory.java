// Stand-in for the Linphone SDK (org.linphone.core, not served here): creates the Core, addresses and auth infos.
package org.linphone.core;

import android.content.Context;

public class Factory {
    private static final Factory INSTANCE = new Factory();

    public static Factory instance() {
        return INSTANCE;
    }

    /** The config paths are accepted for the SDK's signature; this stand-in keeps its state in memory. */
    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core(context);
    }

    /** Parses "sip:user@host:port;params", "user@host" or a bare user; null when it has no user or host. */
    public Address createAddress(String address) {
        return Address.parse(address);
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm, String domain) {
        return new AuthInfo(username, userid, passwd, ha1, realm, domain);
    }
}
