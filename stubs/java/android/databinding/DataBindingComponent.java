/*
 * Stand-in for the class that an app's data-binding compiler generates: this module has no
 * binding adapters, so it is empty.
 */
package android.databinding;

public interface DataBindingComponent {
}
