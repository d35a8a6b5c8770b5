/*
 * Finishes sign-in: a non-empty error is only logged; otherwise id and token go to the shared
 * service client's authenticate, whose callback stores the returned profile in Settings2 and then
 * runs onSuccess.
 */
package com.solnelin.pianocompanionengine.services

import android.util.Log
import com.solnelin.pianocompanionengine.AppServices
import com.solnelin.pianocompanionengine.Settings2

class AuthenticationService {
companion object Initializer {}

    fun signIn(type: ServiceClient.AuthProvider, id: String?, token: String?, error: String?, onSuccess: Runnable) {
        // A null or empty error counts as success; after an error, onSuccess is never run.
        if (error != null && !error.isEmpty()) {
            val errorMessage = "CompleteAuthentication Error: $error"
            Log.e("AuthenticationService", errorMessage)
        } else {
            val appServices = AppServices.getInstance()
            appServices.getServiceClient().authenticate(type, id, token, null) {
                // Handle the received profile
                Settings2.getInstance().profile = it
                // Runs only after the received profile is stored in Settings2.
                onSuccess.run()
            }
        }
    }
}
