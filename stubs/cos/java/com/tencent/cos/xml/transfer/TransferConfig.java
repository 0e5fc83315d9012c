// Stand-in for the Tencent cloud storage SDK (not served here): a plain replacement with the members this app calls.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    final long divisionForUpload;

    TransferConfig(Builder b) { divisionForUpload = b.division; }

    public static class Builder {
        private long division = 2 * 1024 * 1024;

        /** Files from this size on are copied in parts of this size, with progress after each. */
        public Builder setDivisionForUpload(long size) { division = size; return this; }

        public TransferConfig build() { return new TransferConfig(this); }
    }
}
