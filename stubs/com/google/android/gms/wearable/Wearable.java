// Stand-in for Google Play services' Wearable entry point: the data layer lives in this process.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

public class Wearable {
    public static final Api API = new Api();
    public static final DataApi DataApi = new DataApi();
    public static final NodeApi NodeApi = new NodeApi();
}
