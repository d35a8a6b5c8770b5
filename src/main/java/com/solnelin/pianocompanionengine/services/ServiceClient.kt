/*
 * Talks to a REST backend through Volley, with every request going into one lazily started
 * RequestQueue. Each request carries the headers from getHeaders and the shared TAG. Scale
 * fingerings are looked up first in the in-memory scaleCache, then in the persisted store, and
 * only then fetched from the server. A fetch refills both caches and reports to the single
 * registered listener, and voting on or saving a fingering triggers such a fetch. Song and auth
 * calls use JsonBodyRequest, whose failures go to handleError and the callback in
 * ApiCallbackHolder, while successful bodies are parsed by small listener classes and handed to
 * the caller's lambda on the main thread.
 */
package com.solnelin.pianocompanionengine.services

import android.content.Context
import android.net.Uri
import android.util.Log
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.solnelin.pianocompanionengine.AppServices
import com.solnelin.pianocompanionengine.Settings2
import com.solnelin.pianocompanionengine.dto.AuthenticateRQ
import com.solnelin.pianocompanionengine.dto.Profile
import com.solnelin.pianocompanionengine.dto.ScaleFingeringDto
import com.solnelin.pianocompanionengine.dto.songtive.ErrorReply
import com.solnelin.pianocompanionengine.dto.songtive.ListItemDto
import com.solnelin.pianocompanionengine.dto.songtive.Song
import com.solnelin.pianocompanionengine.dto.songtive.UserVoteDto
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class ServiceClient(context: Context, private val baseUrl: String, private val application: String) {

    fun interface ScaleFingeringListener {
        fun onFingeringsLoaded(fingerings: ArrayList<ScaleFingeringDto>?)
    }

    private val source: String = "android"
    /**
     * The only target of getScaleFingerings and fetchFingerings results; setListener replaces any
     * earlier one.
     */
    private var listener: ScaleFingeringListener? = null
    companion object {
        /**
         * Shared by all instances and overwritten by each constructor, so the most recently
         * constructed client's context is used everywhere.
         */
        private lateinit var appContext: Context
        val TAG: String = "com.solnelin.pianocompanionengine.services.ServiceClient"
        /**
         * Keys have the form "cache_scale_<scaleId>", the same keys used in the persisted store,
         * and the map lives for the whole process.
         */
        val scaleCache = HashMap<String, ArrayList<ScaleFingeringDto>>()
    }

    enum class AuthProvider {
        Facebook, Google, Twitter, Local, System
    }

    private var queue: RequestQueue? = null

    // Created and started on first access
    val requestQueue: RequestQueue
        get() {
            if (queue == null) {
                // 10 * 1024 * 1024 = 10485760 bytes of response cache in the app's cache
                // directory, which is why appContext must be set first.
                val cache = DiskBasedCache(appContext.cacheDir, 10 * 1024 * 1024)
                val network = BasicNetwork(HurlStack())
                queue = RequestQueue(cache, network)
                // start launches the cache and network dispatchers; without it, added requests
                // would never run.
                queue!!.start()
            }
            return queue!!
        }

    init {
        val headers = HashMap<String, String>()
        // Must come before the requestQueue access below, because the getter reads
        // appContext.cacheDir.
        appContext = context
        queue = requestQueue
    }

    /**
     * Used by every request this class builds, through getHeaders overrides. When a profile token
     * exists it is sent with the prefix "SNGTV ", so a token abc becomes "SNGTV abc".
     */
    fun getHeaders(): MutableMap<String, String> {
        val h: MutableMap<String, String> = HashMap()
        h["Content-Type"] =
            "application/json; charset=utf-8"
        h["User-Agent"] = "songtive"
        val uiSettings = Settings2.getInstance()
        if (uiSettings.hasProfileToken()) {
            h["authorization"] = "SNGTV " + uiSettings.profile.token
        }
        return h

    }

    /**
     * A cache hit calls the listener at once on the calling thread. A miss returns early and the
     * listener is called later from fetchFingerings' response. A list read from the persisted
     * store is delivered but not put into scaleCache, so the next call reads the store again.
     */
    fun getScaleFingerings(scaleId: Int) {
        val key = "cache_scale_$scaleId"
        var fingerings: ArrayList<ScaleFingeringDto>? = null
        if (scaleCache.containsKey(key)) {
            fingerings = scaleCache[key]
        }
        else {
            val type = object : TypeToken<ArrayList<ScaleFingeringDto>>() {}.type
            fingerings = AppServices.getInstance().settings.getObjectByType<ArrayList<ScaleFingeringDto>?>(
                key,
                type
            )
            if (fingerings == null) {
                // The device id goes into the fetch URL.
                val deviceId = DeviceIdentity.getInstance(appContext).deviceId.toString()
                fetchFingerings(deviceId, scaleId)
                return
            }
        }

        listener?.onFingeringsLoaded(fingerings)
    }

    fun fetchFingerings(deviceId: String, scaleId: Int) {
        // For scale 7 this is "<baseUrl>/api/v1/fingering/<deviceId>/7".
        val url = "$baseUrl/api/v1/fingering/$deviceId/$scaleId"
        val rq = object : JsonArrayRequest(Request.Method.GET, url, JSONArray(),
            Response.Listener<JSONArray> { response ->
                try {
                    val batch = ArrayList<ScaleFingeringDto>()
                    // An empty response still gives an empty batch, which is cached and delivered,
                    // so later calls stop at the cache instead of refetching.
                    if (response.length() > 0) {
                        for (i in 0 until response.length()) {
                            val obj = response.getJSONObject(i)
                            val fingering = ScaleFingeringDto()
                            fingering.leftFingering = obj.getString("leftHand")
                            fingering.rightFingering = obj.getString("rightHand")

                                fingering.serverID = obj.getString("id")



                            // scaleId and deviceId come from the arguments, not from the response.
                            fingering.scaleId = scaleId
                            fingering.deviceId = deviceId
                            fingering.semitone = obj.getInt("semitone")
                            batch.add(fingering)
                        }
                    }

                    val key = "cache_scale_$scaleId"
                    synchronized(scaleCache) {
                        scaleCache.put(key, batch)
                    }

                    // Persisted under the same key, so getScaleFingerings finds it after a restart
                    // even though scaleCache is empty then.
                    AppServices.getInstance().settings.setObject(key, batch)

                    listener?.onFingeringsLoaded(batch)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }, LogErrorListener) {
            override fun getHeaders(): MutableMap<String, String> {
                return this@ServiceClient.getHeaders()
            }
        }
        rq.tag = TAG
        requestQueue.add(rq)
    }

    fun authenticate(
        type: AuthProvider,
        token: String?,
        tokenSecret: String?,
        userName: String?,
        result: (Profile) -> Unit
    ) {
        // The provider name is lowercased, so AuthProvider.Google posts to
        // "<baseUrl>/api/v1/auth/google".
        val url = "$baseUrl/api/v1/auth/${type.toString().lowercase()}"
        val request = AuthenticateRQ().apply {
            this.token = token
            this.tokenSecret = tokenSecret
            this.userName = userName
            this.source = this@ServiceClient.source
            this.app = this@ServiceClient.application
        }
        // The reply body is parsed into a Profile; failures go through handleError rather than to
        // result.
        val rq = JsonBodyRequest(Request.Method.POST, url, request, ProfileResponseListener(result))
        requestQueue.add(rq)
    }

    fun getSongs(name: String?, showOnlyVoted: Boolean, result: (Array<ListItemDto>) -> Unit) {
        // The builder encodes query values. showOnlyVoted true sends "1", false sends "0", and
        // name is added only when it is neither null nor empty.
        val url = Uri.parse("$baseUrl/api/v1/songs").buildUpon()
            .appendQueryParameter("tag", "pianocompanion")
            .appendQueryParameter("showOnlyVoted", if (showOnlyVoted) "1" else "0")

        if (!name.isNullOrEmpty()) {
            url.appendQueryParameter("name", name)
        }

        val target = url.build().toString()
        val rq = JsonBodyRequest<Any?>(Request.Method.GET, target, null, ListItemArrayResponseListener(result))
        requestQueue.add(rq)
    }

    fun getUserVotes(userName: String, startDate: Date, result: (Array<UserVoteDto>?) -> Unit) {
        // userName is encoded into the path, and startDate is sent as epoch milliseconds, so
        // Date(0) becomes "0".
        val target = Uri.parse("$baseUrl/api/v1/user/songs/votes/${Uri.encode(userName)}").buildUpon()
            .appendQueryParameter("tag", "pianocompanion")
            .appendQueryParameter("startDate", startDate.time.toString())
            .build()
            .toString()

        val rq = JsonBodyRequest<Any?>(Request.Method.GET, target, null, UserVoteArrayResponseListener(result))
        requestQueue.add(rq)
    }

    fun setSongVote(id: String, up: Boolean, result: (String?) -> Unit) {
        // up false calls voteundo, which undoes a vote rather than voting down.
        val url = Uri.parse("$baseUrl/api/v1/songs/${if (up) "voteup" else "voteundo"}/$id").buildUpon()
            .appendQueryParameter("tag", "pianocompanion")
            .build()
            .toString()

        val rq = JsonBodyRequest<Any>(Request.Method.POST, url, null, StringResponseListener(result))
        requestQueue.add(rq)
    }

    fun saveSong(rqData: Song, result: (ListItemDto) -> Unit) {
        val url = "$baseUrl/api/v1/songs"
        // The same URL serves both cases: a new song is created with POST and an existing one
        // replaced with PUT.
        val method = if (rqData.isNew) Request.Method.POST else Request.Method.PUT
        val rq = JsonBodyRequest(method, url, rqData, ListItemResponseListener(result))
        requestQueue.add(rq)
    }

    fun getSong(id: String, result: (Song) -> Unit) {
        val url = "$baseUrl/api/v1/songs/$id"
        val rq = JsonBodyRequest<Any?>(Request.Method.GET, url, null, SongResponseListener(result))
        requestQueue.add(rq)
    }

    fun voteFingering(fingeringId: String, scaleId: Int) {
        val url = "$baseUrl/api/v1/fingering/vote"
        val json = JSONObject()
        val deviceId = DeviceIdentity.getInstance(appContext).deviceId.toString()
        // If a put throws, the error is ignored and the request is still sent with the fields set
        // so far.
        try {
            json.put("id", fingeringId)
            json.put("deviceId", deviceId)
        } catch (ex: JSONException) {
        }
        val rq = object : JsonObjectRequest(Request.Method.POST, url, json,
            Response.Listener<JSONObject> { response ->
                fetchFingerings(deviceId, scaleId)
                response.toString()
            }, IgnoringErrorListener) {
            override fun getHeaders(): MutableMap<String, String> {
                return this@ServiceClient.getHeaders()
            }

        }
        rq.tag = TAG
        requestQueue.add(rq)
    }

    fun saveFingering(fingering: ScaleFingeringDto) {
        // The caller's object is marked favourite before sending, whatever the server replies.
        fingering.userFavourite = true
        val url = "$baseUrl/api/v1/fingering"
        val json = JSONObject()
        try {
            json.put("leftHand", fingering.leftFingering)
            json.put("rightHand", fingering.rightFingering)
            json.put("scaleId", fingering.scaleId)
            json.put("semitone", fingering.semitone)
            json.put("deviceId", fingering.deviceId)
        } catch (ex: JSONException) {
        }
        val rq = object : JsonObjectRequest(Request.Method.POST, url, json, Response.Listener{response ->
            val deviceId = fingering.deviceId
            // The refetch uses the device id stored on the DTO, not the one from DeviceIdentity.
            fetchFingerings(deviceId, fingering.scaleId)
            response.toString()
        }, SilentErrorListener) {
            override fun getHeaders(): MutableMap<String, String> {
                return this@ServiceClient.getHeaders()
            }
        }
        rq.tag =  TAG
        requestQueue.add(rq)
    }

    fun setListener(listener: ScaleFingeringListener) {
        this.listener = listener
    }

    /**
     * Fetches that finish after this still update both caches, but nothing is notified.
     */
    fun clearListener() {
        this.listener = null
    }

    /**
     * The result is never cached. A network error delivers null to the listener, while a
     * JSONException delivers nothing. semitone comes from the argument, not the response. The
     * listener is the caller's own, not the shared one that the scale details' reloads go to.
     */
    fun getAllFingerings(scaleId: Int, semitone: Int, listener: ScaleFingeringListener?) {
        val url = "$baseUrl/api/v1/fingering/all/$scaleId/$semitone"
        val rq = object : JsonArrayRequest(Request.Method.GET, url, JSONArray(),
            Response.Listener<JSONArray> {
                    response ->
                try {
                    val batch = ArrayList<ScaleFingeringDto>()
                    if (response.length() > 0) {
                        for (i in 0 until response.length()) {
                            val obj = response.getJSONObject(i)
                            val fingering = ScaleFingeringDto()
                            fingering.leftFingering = obj.getString("leftHand")
                            fingering.rightFingering = obj.getString("rightHand")

                            fingering.serverID = obj.getString("id")


                            fingering.scaleId = scaleId
                            fingering.semitone = semitone
                            // createdAt is read only here, so fingerings from the per-device fetch
                            // have no createdAt from the server.
                            fingering.createdAt = obj.getString("createdAt")
                            batch.add(fingering)
                        }
                    }
                    listener?.onFingeringsLoaded(batch)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }, Response.ErrorListener{
                    error ->
                        listener?.onFingeringsLoaded(null)
                        val msg = "getAll: " + error.message
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                return this@ServiceClient.getHeaders()
            }
        }
        rq.tag = TAG
        requestQueue.add(rq)
    }

    /**
     * 401 signals onUnauthorized. Another non-200 code sends a parsed ErrorReply to onError, or the
     * raw body to onConnectionError when parsing fails. No response at all, such as a timeout or no
     * connection, sends the error message to onConnectionError.
     */
    fun handleError(error: VolleyError) {
        val response: NetworkResponse? = error.networkResponse
        if (response != null) {
            val code = response.statusCode
            // A status of 200 falls through both branches, so no callback fires. Every branch is
            // also skipped when ApiCallbackHolder has no callback set.
            if (code == 401) {
                ApiCallbackHolder.instance.callback?.onUnauthorized()
            } else if (code != 200) {
                // The body is decoded as UTF-8 so that it can be parsed and, failing that, passed
                // on as text.
                val errorText = error.networkResponse.data.toString(Charsets.UTF_8)
                var errorReply: ErrorReply? = null
                try {
                    errorReply = JsonUtils.fromJson<ErrorReply?>(errorText, ErrorReply::class.java)
                } catch (e: Exception) {
                }

                if (errorReply != null) {
                    ApiCallbackHolder.instance.callback?.onError(errorReply)
                } else {
                    ApiCallbackHolder.instance.callback?.onConnectionError(errorText)
                }
            }
        } else {
            ApiCallbackHolder.instance.callback?.onConnectionError(error.message ?: "Unknown error")
        }
    }

    /**
     * An inner class, so it can reach the enclosing client's getHeaders and handleError. It sends
     * any body object as JSON and hands the raw response string to responseHandler.
     */
    inner class JsonBodyRequest<T>(method: Int, urlParam: String, private val body:
        T?, responseHandler: com.android.volley.Response.Listener<String>
    ) : StringRequest(method,
        urlParam,
        responseHandler,
        { error -> handleError(error) }
    ) {

        init {
            // Every request this client sends carries TAG, so a single cancelAll(TAG) on the queue
            // stops them all.
            this.tag = TAG
        }

        // The body is serialized whenever Volley asks for it, encoded as UTF-8 to match the
        // Content-Type header.
        override fun getBody(): ByteArray {
            return JsonUtils.toJson(body)
                .toByteArray(Charsets.UTF_8)
        }

        override fun getHeaders(): MutableMap<String, String> {
            return this@ServiceClient.getHeaders()
        }
    }

    private class ProfileResponseListener(private val callback: (Profile) -> Unit) : Response.Listener<String> {
        override fun onResponse(response: String) {
            val profile = JsonUtils.fromJson(response, Profile::class.java)
            callback(profile)
        }
    }

    private class UserVoteArrayResponseListener(private val callback: (Array<UserVoteDto>?) -> Unit) : Response.Listener<String> {
        override fun onResponse(response: String) {
            callback(JsonUtils.fromJson(response, Array<UserVoteDto>::class.java))
        }
    }

    private class ListItemArrayResponseListener(private val callback: (Array<ListItemDto>) -> Unit) : Response.Listener<String> {
        override fun onResponse(response: String) {
            val songs = JsonUtils.fromJson(response, Array<ListItemDto>::class.java)
            callback(songs)
        }
    }

    private class ListItemResponseListener(private val callback: (ListItemDto) -> Unit) : Response.Listener<String> {
        override fun onResponse(response: String) {
            val song = JsonUtils.fromJson(response, ListItemDto::class.java)
            callback(song)
        }
    }

    private class StringResponseListener(private val callback: (String?) -> Unit) : Response.Listener<String> {
        override fun onResponse(response: String) {
            // The body is read as a JSON string, so a quoted reply such as "ok" yields ok without
            // the quotes.
            callback(JsonUtils.fromJson(response, String::class.java))
        }
    }

    private class SongResponseListener(private val callback: (Song) -> Unit) : Response.Listener<String> {
        override fun onResponse(response: String) {
            val song = JsonUtils.fromJson(response, Song::class.java)
            callback(song)
        }
    }

    /**
     * Logs under "ServiceClient" rather than TAG, and is used only by fetchFingerings.
     */
    private object LogErrorListener : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError) {
            Log.e("ServiceClient", "get: " + error.message)
        }
    }

    /**
     * Swallows every error, as IgnoringErrorListener below does.
     */
    private object SilentErrorListener : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError) {
        }
    }

    private object IgnoringErrorListener : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError) {
        }
    }
}
