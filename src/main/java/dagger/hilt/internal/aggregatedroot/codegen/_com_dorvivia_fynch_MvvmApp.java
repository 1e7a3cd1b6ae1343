package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Generated-code shape: names MvvmApp as the root of the app's Hilt component tree.
 */
@AggregatedRoot(
    root = "com.dorvivia.fynch.MvvmApp",
    rootPackage = "com.dorvivia.fynch",
    originatingRoot = "com.dorvivia.fynch.MvvmApp",
    originatingRootPackage = "com.dorvivia.fynch",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "MvvmApp",
    originatingRootSimpleNames = "MvvmApp"
)
public class _com_dorvivia_fynch_MvvmApp {
}
