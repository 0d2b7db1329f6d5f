/* Stand-in for the RongCloud IM SDK's details of one delivery (io.rong.imlib.model; IM SDK, not served here): left is how many messages of the same batch are still to come. */
package io.rong.imlib.model;

public class ReceivedProfile {

    private final int left;
    private final boolean offline;

    public ReceivedProfile(int left, boolean offline) {
        this.left = left;
        this.offline = offline;
    }

    public int getLeft() {
        return left;
    }

    public boolean isOffline() {
        return offline;
    }
}
