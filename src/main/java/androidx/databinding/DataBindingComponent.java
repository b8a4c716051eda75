package androidx.databinding;

/**
 * The binding component type the data-binding runtime names in its signatures. The app declares no
 * instance binding adapters, so it has no methods; DataBindingUtil's default component stays null.
 */
public interface DataBindingComponent {
}
