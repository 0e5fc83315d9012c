// Stand-in for the Linphone SDK (org.linphone.core, not served here): the credentials of a SIP account.
package org.linphone.core;

public class AuthInfo {
    private final String username, userid, password, ha1, realm, domain;

    AuthInfo(String username, String userid, String password, String ha1, String realm, String domain) {
        this.username = username;
        this.userid = userid;
        this.password = password;
        this.ha1 = ha1;
        this.realm = realm;
        this.domain = domain;
    }

    public String getUsername() { return username; }

    public String getUserid() { return userid; }

    public String getPassword() { return password; }

    public String getHa1() { return ha1; }

    public String getRealm() { return realm; }

    public String getDomain() { return domain; }
}
