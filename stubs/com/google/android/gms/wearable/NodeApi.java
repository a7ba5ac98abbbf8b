// Stand-in for the Wearable NodeApi: no watch is paired until a test attaches one.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

public class NodeApi {
    private final List<Node> nodes = new ArrayList<Node>();

    /** Stand-in only: pairs a watch. */
    public synchronized void attach(Node node) {
        nodes.add(node);
    }

    public synchronized PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        List<Node> connected = client.isConnected() ? new ArrayList<Node>(nodes) : new ArrayList<Node>();
        return new PendingResult<GetConnectedNodesResult>(new GetConnectedNodesResult(connected));
    }

    public static class GetConnectedNodesResult {
        private final List<Node> nodes;

        GetConnectedNodesResult(List<Node> nodes) {
            this.nodes = nodes;
        }

        public List<Node> getNodes() {
            return nodes;
        }
    }
}
