/*
 * Runtime method annotation that FirebaseUserIdTokenInterceptor treats the same as InterceptAuth
 * when adding the token header.
 */
package com.dorvivia.fynch.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface InterceptAuthOldAPI {
}
