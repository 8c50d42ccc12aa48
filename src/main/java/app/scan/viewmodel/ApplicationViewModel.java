/*
 * Base view model that keeps the Application, plus a factory that builds any view model class by
 * reflection through its public constructor taking a single Application argument. Any failure is
 * rethrown as a RuntimeException naming the requested class.
 */
package app.scan.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ApplicationViewModel extends AndroidViewModel {
    public ApplicationViewModel(Application application) {
        super(application);
    }

    public static class ApplicationViewModelFactory implements ViewModelProvider.Factory {
        public final Application application;

        public ApplicationViewModelFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // getConstructor finds only public constructors with exactly this parameter list.
                // CacheViewModel(Application) works here, while a class with a no-argument or
                // Context constructor ends in the RuntimeException below.
                return modelClass.getConstructor(Application.class).newInstance(application);
            } catch (Exception e) {
                throw new RuntimeException("Can not create an instance of " + modelClass.getSimpleName(), e);
            }
        }
    }
}
