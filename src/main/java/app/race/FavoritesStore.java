/*
 * Each change reads a fresh copy of the folders set, edits it and writes it back with apply, which
 * saves asynchronously.
 */
package app.race;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The folders of the favourite maps and mods, kept in SharedPreferences. */
public class FavoritesStore {
    public final SharedPreferences prefs;

    public FavoritesStore(Context context) {
        prefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    public String[] getFavorites() {
        // Order follows the HashSet, so callers must not rely on it; an empty store gives an empty
        // array.
        return folders().toArray(new String[0]);
    }

    public void addFavorite(String folder) {
        Set<String> folders = folders();
        // Adding a folder already present leaves the set unchanged, and removing an absent one is
        // a no-op.
        folders.add(folder);
        prefs.edit().putStringSet("folders", folders).apply();
    }

    public void removeFavorite(String folder) {
        Set<String> folders = folders();
        folders.remove(folder);
        prefs.edit().putStringSet("folders", folders).apply();
    }

    /** A copy, since the set SharedPreferences returns must not be changed. */
    private Set<String> folders() {
        return new HashSet<>(prefs.getStringSet("folders", new HashSet<String>()));
    }
}
