// Stand-in for the Amplitude Android SDK (not served by any registry): the members the app calls.
// It sends nothing anywhere; see AmplitudeClient.
package com.amplitude.api;

public class Amplitude {
    private static final AmplitudeClient instance = new AmplitudeClient();

    public static AmplitudeClient getInstance() {
        return instance;
    }
}
