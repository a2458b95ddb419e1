/*
 * Wraps a private preferences file named user that holds three strings. Each save writes one key
 * with apply(), which updates memory at once and writes to disk in the background. Every read
 * defaults to an empty string, so a missing token reads as logged out.
 */
package com.callelor.urils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's token, id and nickname; an empty token means logged out.
 */
public class MySharedPreferences {
    private static final String TOKEN = "token";
    private static final String USER_ID = "userID";
    private static final String USER_NAME = "userName";
    private final SharedPreferences preferences;

    public MySharedPreferences(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String readToken() {
        return preferences.getString(TOKEN, "");
    }

    public String readUserName() {
        return preferences.getString(USER_NAME, "");
    }

    public void saveToken(String token) {
        preferences.edit().putString(TOKEN, token).apply();
    }

    public void saveUserID(String userID) {
        preferences.edit().putString(USER_ID, userID).apply();
    }

    public void saveUserName(String userName) {
        preferences.edit().putString(USER_NAME, userName).apply();
    }

    /**
     * Removes only the token. The id and name stay stored, but an empty token alone marks the user
     * as logged out.
     */
    public void delToken() {
        preferences.edit().remove(TOKEN).apply();
    }
}
