// Stand-in for the Linphone SDK (org.linphone.core, not served here): a SIP address (user, domain, port, transport).
package org.linphone.core;

public class Address {
    private String displayName;
    private final String username;
    private final String domain;
    private final int port;
    private final String transport;

    Address(String displayName, String username, String domain, int port, String transport) {
        this.displayName = displayName;
        this.username = username;
        this.domain = domain;
        this.port = port;
        this.transport = transport;
    }

    static Address parse(String text) {
        if (text == null) return null;
        String s = text.trim();
        String display = null;
        int lt = s.indexOf('<');
        if (lt >= 0 && s.endsWith(">")) {
            display = s.substring(0, lt).trim().replace("\"", "");
            s = s.substring(lt + 1, s.length() - 1);
        }
        // This stub drops the scheme here, so asStringUriOnly turns a sips: URI into sip:.
        // Linphone's Address keeps the sips scheme.
        if (s.startsWith("sip:")) s = s.substring(4);
        else if (s.startsWith("sips:")) s = s.substring(5);
        String transport = null;
        int semi = s.indexOf(';');
        if (semi >= 0) {
            for (String p : s.substring(semi + 1).split(";")) {
                if (p.startsWith("transport=")) transport = p.substring(10);
            }
            s = s.substring(0, semi);
        }
        String user = null;
        int at = s.indexOf('@');
        if (at >= 0) {
            user = s.substring(0, at);
            s = s.substring(at + 1);
        }
        int port = 0;
        int colon = s.lastIndexOf(':');
        if (colon >= 0) {
            try {
                port = Integer.parseInt(s.substring(colon + 1));
            } catch (NumberFormatException e) {
                return null;
            }
            s = s.substring(0, colon);
        }
        if (user == null && at < 0) {
            // A bare word without '@' is a user part with no domain yet (a dialled number).
            user = s;
            s = "";
        }
        if (user == null || user.isEmpty()) return null;
        return new Address(display, user, s, port, transport);
    }

    public String getUsername() { return username; }

    public String getDomain() { return domain; }

    public int getPort() { return port; }

    public String getTransport() { return transport; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public String asStringUriOnly() {
        StringBuilder b = new StringBuilder("sip:").append(username);
        if (domain != null && !domain.isEmpty()) b.append('@').append(domain);
        if (port > 0) b.append(':').append(port);
        if (transport != null) b.append(";transport=").append(transport);
        return b.toString();
    }

    public String asString() {
        return displayName == null || displayName.isEmpty() ? asStringUriOnly()
                : "\"" + displayName + "\" <" + asStringUriOnly() + ">";
    }

    @Override
    public String toString() { return asString(); }
}
