// Stand-in for com.google.firebase.database.annotations.NotNull (Firebase Realtime Database, not served here).
package com.google.firebase.database.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NotNull {
}
