/*
 * Factory that builds view models from a fixed set of class-to-function initializers. create
 * matches the requested class against each initializer and returns the built instance, or throws
 * IllegalArgumentException when nothing usable was produced.
 */
package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import utils.ContextUtils;

public final class ViewModelInitializerFactory implements ViewModelProvider.Factory {

    public final ViewModelInitializer<?>[] initializers;

    public ViewModelInitializerFactory(ViewModelInitializer<?>... initializers) {
        ContextUtils.checkNotNull(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        ViewModel viewModel = null;

        ViewModelInitializer<?>[] initializers = this.initializers;
        // The loop does not stop at the first match, so every matching initializer is invoked and
        // the last one decides the result. For example, with two initializers for ScanViewModel,
        // the second one's instance is returned.
        for (ViewModelInitializer<?> initializer : initializers) {
            if (ContextUtils.areEqual(initializer.viewModelClass, modelClass)) {
                Object created = initializer.initializer.invoke(extras);
                if (created instanceof ViewModel) {
                    viewModel = (ViewModel) created;
                } else {
                    // A result that is not a ViewModel clears any earlier match, which leads to
                    // the exception below.
                    viewModel = null;
                }
            }
        }

        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }

        //noinspection unchecked
        return (T) viewModel;
    }
}
