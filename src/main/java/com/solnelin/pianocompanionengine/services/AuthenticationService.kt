package com.solnelin.pianocompanionengine.services

import com.solnelin.pianocompanionengine.ServiceManager
import com.solnelin.pianocompanionengine.UISettings

class AuthenticationService {
companion object Initializer {}

    fun signIn(type: ServiceManager.AuthProvider, id: String?, token: String?, error: String?, onSuccess: Runnable) {
        // A non-empty error skips authentication entirely, so onSuccess is never called for that
        // attempt.
        if (error != null && !error.isEmpty()) {
            val errorMessage = "CompleteAuthentication Error: $error"
        } else {
            val appServices = ServiceManager.getInstance()
            appServices.getMainState().authenticate(type, id, token, null) {
                // Handle the received profile
                UISettings.getInstance().profile = it
                // Runs only after the received profile is stored in UISettings.
                onSuccess.run()
            }
        }
    }
}
