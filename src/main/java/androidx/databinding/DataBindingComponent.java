package androidx.databinding;

/**
 * The app's binding component, as the data binding compiler writes it. Every binding adapter of
 * this app is static, so the component has no getters.
 */
public interface DataBindingComponent {
}
