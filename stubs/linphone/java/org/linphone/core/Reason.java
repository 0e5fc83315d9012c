// Stand-in for the Linphone SDK (org.linphone.core, not served here): why a call was refused or ended.
package org.linphone.core;

public enum Reason {
    None, Declined, Busy, NotFound, IOError
}
