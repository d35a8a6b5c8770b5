/*
 * Presents a sign-in screen and closes with RESULT_OK once the user is authenticated. On start, an
 * account already remembered by Google Sign-In finishes the activity at once. Otherwise the
 * sign-in button launches Google's intent, onActivityResult passes the returned task to
 * handleSignInResult, and the ID token goes to the authentication service, whose callback finishes
 * the activity. A hidden debug panel can instead authenticate a typed login through the service
 * client and store the returned profile. Any failure leaves the activity open and shows a toast.
 */
package com.solnelin.pianocompanionengine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.services.ServiceClient.AuthProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class LoginActivity : BaseActivity() {
    /**
     * Both fields are assigned in initialize, and the !! uses elsewhere depend on initialize
     * having run first.
     */
    private var signInButton: SignInButton? = null
    private var signInClient: GoogleSignInClient? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so returning to this screen while Google remembers an account
        // closes it immediately with RESULT_OK.
        val alreadyLoggedAccount = GoogleSignIn.getLastSignedInAccount(this)
        if (alreadyLoggedAccount != null) {
            finishWithResult(true)
        }
    }

    public override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        setContentView(R.layout.login_activity)
        setupToolbar(true)

        // requestIdToken is what makes account.idToken available to handleSignInResult; without it
        // the token passed to the authentication service would be null.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()

        signInClient = GoogleSignIn.getClient(this, gso)
        signInButton = findViewById(R.id.sign_in_button)
        signInButton!!.setSize(SignInButton.SIZE_STANDARD)
        signInButton!!.setOnClickListener {
            signInWithGoogle()
        }

        // LinkMovementMethod makes the links inside the terms text respond to taps.
        val termsView = findViewById<TextView>(R.id.termsHyperlink);
        termsView!!.setMovementMethod(LinkMovementMethod.getInstance())

        val debugPanel = findViewById<LinearLayout>(R.id.debugPanel);
        // The panel is hidden unconditionally here, so its login button can be used only if
        // something else makes the panel visible.
        debugPanel.visibility = View.GONE

        val loginButton = findViewById<Button>(R.id.debugLoginButton);
        loginButton.setOnClickListener {
            val debugLoginText = findViewById<EditText>(R.id.debugTextView);
            val debugLogin = debugLoginText.text.toString()
            // Authenticates with the System provider, using the typed text as the login and an
            // empty second credential. The callback's value is stored as the profile before the
            // activity finishes.
            AppServices.getInstance().serviceClient.authenticate(AuthProvider.System, debugLogin, "", null) {
                Settings2.getInstance().profile = it;
                finishWithResult(true)
            };
        }
    }

    /**
     * A false status only shows a toast and does not finish, so the user stays on this screen and
     * can try again.
     */
    private fun finishWithResult(status: Boolean) {
        if (status) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Tags the Google sign-in request so onActivityResult can recognise its result; the value
         * only has to match between startActivityForResult and that check.
         */
        private val GOOGLE_SIGN_IN_REQUEST_CODE = 0
    }

    private fun signInWithGoogle() {
        // Launches the Google sign-in screen; the result arrives in onActivityResult
        signInClient!!.signInIntent.run {
            startActivityForResult(this, GOOGLE_SIGN_IN_REQUEST_CODE)
        }
    }

    /**
     * Extracts an account from the signin (async) Task.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed sign-in as an ApiException, which the catch block turns
            // into finishWithResult(false).
            val account = completedTask.getResult(ApiException::class.java)
            // The activity finishes only after the authentication service's sign-in callback runs,
            // not as soon as the Google account arrives.
            AppServices.getInstance().authenticationService.signIn(AuthProvider.Google, account!!.idToken, null, null, Runnable {
                finishWithResult(true)
            })
        } catch (e: ApiException) {
            val errorCode = e.statusCode
            val errorMessage = "signInResult:failed code=$errorCode"
            finishWithResult(false);
        }
    }
}
