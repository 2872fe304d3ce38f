// Each app generates its own DataBindingComponent; this one is only for compiling the stand-ins and stays out of their jar.
package androidx.databinding;

public interface DataBindingComponent {
}
