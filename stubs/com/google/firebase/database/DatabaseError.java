// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database, not served here).
// The in-memory stand-in never cancels a listener, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
