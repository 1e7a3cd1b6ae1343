/*
 * Method annotation kept at runtime so FirebaseUserIdTokenInterceptor can read it reflectively and
 * add the Bearer token header.
 */
package com.dorvivia.fynch.di;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface InterceptAuth {
}
