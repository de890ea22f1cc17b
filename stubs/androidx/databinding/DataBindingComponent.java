/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served):
 * the component that generated bindings pass along. Nothing here uses binding adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
