package app.net

import android.os.AsyncTask
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Work starts from the constructor, so creating an instance is all a caller does.
 */
open class InternetChecker(onInternetChecked: (Boolean) -> Unit) : AsyncTask<Void, Void, Boolean>() {

    private val callback: (Boolean) -> Unit = onInternetChecked

    /**
     * Runs after callback is assigned, since initialisers run in declaration order; an AsyncTask
     * executes only once.
     */
    init {
        execute()
    }

    override fun doInBackground(vararg voids: Void?): Boolean? {
        try {
            val socket = Socket()
            // The host and port are settings, so runs and tests can point the check at this machine.
            val socketAddress = InetSocketAddress(System.getProperty(HOST_PROPERTY, "8.8.8.8"),
                    Integer.getInteger(PORT_PROPERTY, 53))
            // Waits at most 2000 ms before counting as offline.
            socket.connect(socketAddress, 2000)
            socket.close()
            return true
        } catch (e: Exception) {
            // Any failure to reach the host counts as no connection
        }
        return false
    }

    public override fun onPostExecute(result: Boolean) {
        reportResult(result)
    }

    protected open fun reportResult(result: Boolean) {
        callback(result)
    }

    companion object {
        const val HOST_PROPERTY = "internet.check.host"
        const val PORT_PROPERTY = "internet.check.port"
    }
}
