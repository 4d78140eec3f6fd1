// Stands in for the data-binding compiler's generated androidx.databinding.DataBindingComponent; working replacement.
package androidx.databinding;

/** Holder of binding-adapter instances. This app's adapters are all static, so it has no members. */
public interface DataBindingComponent {
}
