// Stand-in for the Wearable DataApi: keeps, per path, the last DataMap put while the client was
// connected, as the data layer that a watch reads from; a put while it is not connected fails.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public class DataApi {
    private final Map<String, DataMap> items = new HashMap<String, DataMap>();

    public synchronized PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        // Only the connection is checked; unlike the real data layer, no payload size limit
        // applies here.
        boolean success = client.isConnected();
        if (success) {
            items.put(request.path, request.dataMap);
        }
        return new PendingResult<DataItemResult>(new DataItemResult(new Status(success)));
    }

    /** Stand-in only: the DataMap that a watch now reads under path, or null. */
    public synchronized DataMap dataItem(String path) {
        return items.get(path);
    }

    public static class DataItemResult {
        private final Status status;

        DataItemResult(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }
}
