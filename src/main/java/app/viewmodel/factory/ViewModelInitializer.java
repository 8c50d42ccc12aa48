/*
 * Pairs a ViewModel class with a function that builds an instance of it from CreationExtras.
 * ViewModelInitializerFactory looks up these pairs by class.
 */
package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;

import functions.Function;

import utils.ContextUtils;

public final class ViewModelInitializer<T extends ViewModel> {

    public final Class<T> viewModelClass;
    public final Function<CreationExtras, T> initializer;

    public ViewModelInitializer(Class<T> clazz, Function<? super CreationExtras, ? extends T> initializer) {
        ContextUtils.checkNotNull(clazz, "clazz");
        this.viewModelClass = clazz;
        // The unchecked cast stores a function declared on a supertype of CreationExtras, or
        // returning a subtype of T, under the field's exact type.
        this.initializer = (Function<CreationExtras, T>) initializer;
    }
}
