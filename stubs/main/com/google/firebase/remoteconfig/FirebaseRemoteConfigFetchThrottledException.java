// Stand-in for Firebase Remote Config's throttling error (Remote Config is not served): the type
// the app catches.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends RuntimeException {
    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
