/*
 * Runtime-retained, documented qualifier annotation with no members, used to tell apart injected
 * values of the same type.
 */
package com.dorvivia.fynch.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ApiInfo {
}
