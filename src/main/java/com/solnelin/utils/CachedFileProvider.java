/*
 * Serves read-only descriptors for files in the app's cache directory through a content URI, and
 * reports every file's type as MIDI audio. The authority depends on whether playback is enabled in
 * settings, and onCreate registers both forms. openFile maps the URI's last path segment to a
 * cache file and refuses any file whose canonical path lies outside that directory. Delete,
 * insert, query and update do nothing.
 */
package com.solnelin.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.solnelin.pianocompanionengine.Settings2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CachedFileProvider extends ContentProvider {
	 
	static public String getAuthority() {
		
		// Reads the current settings on each call, so the result follows the playback setting.
		return getAuthorityForMode(Settings2.getInstance().isPlaybackEnabled());
	}
	
	static private String getAuthorityForMode(boolean isPlaybackEnabled) {		
		// Example: enabled gives com.solnelin.gmailattach.lite.provider, disabled gives
		// com.solnelin.gmailattach.full.provider.
		return "com.solnelin.gmailattach." + (isPlaybackEnabled ? "lite" : "full") + ".provider";	 		
	}
	 
	/**
	 * Handles requests to open a file blob.
	 */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode)
			throws FileNotFoundException {
		String msg = "Called with uri: '" + uri + "'." + uri.getLastPathSegment();

		// Code 1 is what onCreate assigns to a single path segment under either authority, so
		// other URI shapes fail here.
		if (uriMatcher.match(uri)!=1) {
			msg = "Unsupported uri: '" + uri + "'.";
			
			throw new FileNotFoundException("Unsupported uri: "
					+ uri.toString());
		} else {
			// The file name is the last segment of the path, looked up in the cache directory
			String fileLocation = getContext().getCacheDir() + File.separator
					+ uri.getLastPathSegment();
			File file = new File(fileLocation);
			// Only files inside the cache directory may be opened
			try {
				String cacheDir = getContext().getCacheDir().getCanonicalPath() + File.separator;
				// Canonical paths resolve '..' and symbolic links, and the trailing separator
				// stops a sibling directory that shares the cache path's prefix from passing.
				if (!file.getCanonicalPath().startsWith(cacheDir)) {
					throw new FileNotFoundException("Unsupported uri: " + uri.toString());
				}
			} catch (IOException e) {
				throw new FileNotFoundException("Unsupported uri: " + uri.toString());
			}
			ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file,
					ParcelFileDescriptor.MODE_READ_ONLY);
			return pfd;
		}
	}
	private UriMatcher uriMatcher;
	@Override
	public boolean onCreate() {
	
		uriMatcher= new UriMatcher(UriMatcher.NO_MATCH);
        
        // Registering both authorities lets a URI built in either playback mode still match after
        // the setting changes.
        uriMatcher.addURI(getAuthorityForMode(true), "*", 1);
        uriMatcher.addURI(getAuthorityForMode(false), "*", 1);
		return true;
	}

	
	@Override
	public String getType(Uri uri) {
		return "audio/midi";
	}


	/*
	 * The following are unused in this implementation, but we must override as
	 * they are abstract
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

}
