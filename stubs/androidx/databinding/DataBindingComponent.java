// Stand-in for the data-binding runtime's androidx.databinding.DataBindingComponent (not served as a jar here).
package androidx.databinding;

public interface DataBindingComponent {
}
