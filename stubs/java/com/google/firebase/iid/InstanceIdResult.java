// Stands in for Firebase Instance ID's InstanceIdResult (the served firebase-iid needs Google's
// servers for a token): holds the token made on the device.
package com.google.firebase.iid;

public final class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
