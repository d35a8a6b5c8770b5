/*
 * Keeps one process-wide list of libraries, read from a JSON string in private preferences and
 * written back whole on each save. getInstance loads lazily on first use, and loadFromPreferences
 * replaces the shared instance, so Library objects taken from an earlier instance are no longer
 * the stored ones. Callers change libraries in memory through add, remove or the Library objects
 * themselves, then call saveToPreferences to persist the whole list.
 */
package com.solnelin.pianocompanionengine.userlibrary;

import android.content.Context;
import android.content.SharedPreferences;

import com.solnelin.pianocompanionengine.services.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The user's libraries, kept as JSON in the "user_library" preferences. A first start gets one
 * empty library, so the "add to library" menus always have a target.
 */
public class LibraryStorage
{
    private static final String PREFERENCES_NAME = "user_library";
    private static final String LIBRARIES_KEY = "libraries";
    /**
     * The shared instance; null until the first load.
     */
    private static LibraryStorage instance;
    private final ArrayList<Library> libraries = new ArrayList<>();

    public static synchronized LibraryStorage getInstance(Context context)
    {
        if (instance == null)
            loadFromPreferences(context);
        return instance;
    }

    public static synchronized void loadFromPreferences(Context context)
    {
        LibraryStorage storage = new LibraryStorage();
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A missing key passes a null string to the parser; when the parse gives null the list
        // stays empty and the step below adds the default library.
        Library[] stored = JsonUtils.fromJson(preferences.getString(LIBRARIES_KEY, null), Library[].class);
        if (stored != null)
            storage.libraries.addAll(Arrays.asList(stored));
        if (storage.libraries.isEmpty())
            storage.add(new Library("Library 1"));
        instance = storage;
    }

    public static synchronized void saveToPreferences(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // getInstance loads first if nothing is loaded yet, so a save before any load writes back
        // the stored list or a single default library; apply writes asynchronously.
        preferences.edit().putString(LIBRARIES_KEY, JsonUtils.toJson(getInstance(context).getLibraries())).apply();
    }

    public Library[] getLibraries()
    {
        // A snapshot array: later add or remove calls do not change it, though its Library objects
        // are the stored ones.
        return libraries.toArray(new Library[libraries.size()]);
    }

    public Library get(int index)
    {
        return libraries.get(index);
    }

    public Library getLibrary(int index)
    {
        return get(index);
    }

    /**
     * Null when no library has the id.
     */
    public Library findById(int id)
    {
        for (Library library : libraries)
            if (library.getId() == id)
                return library;
        return null;
    }

    /**
     * The new library's id is the current maximum plus one.
     */
    public void add(Library library)
    {
        // Example: ids 1, 4 and 2 give the new library id 5, and an empty list gives 1; removing
        // the highest id lets that id be given out again.
        int maxId = 0;
        for (Library l : libraries)
            maxId = Math.max(maxId, l.getId());
        library.setId(maxId + 1);
        libraries.add(library);
    }

    public void remove(Library library)
    {
        libraries.remove(library);
    }
}
