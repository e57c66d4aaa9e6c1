package androidx.databinding;

/**
 * The component that the data binding build generates; this app binds no adapters, so it is empty.
 */
public interface DataBindingComponent {
}
