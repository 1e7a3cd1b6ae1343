/*
 * Runtime-retained qualifier that marks the String binding from
 * AppModule_ProvidePreferenceNameFactory, keeping it apart from other Strings.
 */
package com.dorvivia.fynch.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface PreferenceInfo {
}
