// Stand-in for Play Services' Status, which Maven Central does not serve: a status code, carried
// as the SMS broadcast's extra.
package com.google.android.gms.common.api;

import java.io.Serializable;

/**
 * Serializable here; Play Services' Status is Parcelable instead.
 */
public final class Status implements Serializable {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
