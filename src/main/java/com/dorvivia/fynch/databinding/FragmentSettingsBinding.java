/*
 * Declares the public view field and the view-model slot for the settings layout. It also provides
 * static factories that inflate or bind R.layout.fragment_settings and return the result cast to
 * this abstract type. Callers get an instance from inflate or bind and then call setViewModel,
 * which a subclass implements to store mViewModel and schedule a rebind.
 */
package com.dorvivia.fynch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final TextView rewardsTitle;

    public SettingsViewModel mViewModel;

    public FragmentSettingsBinding(DataBindingComponent _bindingComponent, View _root
        , TextView rewardsTitle) {
        // The 2 tells the base binding how many observable fields this layout can register change
        // listeners on.
        super((Object) _bindingComponent, _root, 2);
        this.rewardsTitle = rewardsTitle;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Factories without a component argument pass DataBindingUtil's default component to the
        // deprecated overloads, which do the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and without attaching, so the returned root view has no
        // parent and no layout params taken from a parent.
        return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_settings);
    }
}
