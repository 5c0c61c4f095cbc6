package androidx.databinding;

/**
 * The app's binding component. The app has no instance binding adapters, so it declares no
 * getters; the runtime libraries leave this type for the app to supply.
 */
public interface DataBindingComponent {
}
