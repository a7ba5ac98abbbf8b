// Stand-in for the Wearable data layer's Node: a paired watch.
package com.google.android.gms.wearable;

public class Node {
    private final String displayName;

    public Node(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
