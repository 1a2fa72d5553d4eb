// Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime (not served by Maven Central).
package androidx.databinding;

/**
 * Carries binding adapters into generated bindings. The app's layouts use no adapters, so the
 * bindings only pass it along.
 */
public interface DataBindingComponent {
}
