/*
 * Runtime-retained qualifier annotation with no members, for distinguishing injected bindings of
 * one type.
 */
package com.dorvivia.fynch.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface DatabaseInfo {
}
