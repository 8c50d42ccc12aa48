package androidx.databinding;

/**
 * The component type bindings take when built. A Gradle build would generate it with a getter for
 * each binding adapter class that needs an instance; the app has none, so it declares nothing.
 */
public interface DataBindingComponent {
}
