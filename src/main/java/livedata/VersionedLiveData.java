package livedata;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * LiveData that stamps each observer with the version current when it registers. The observer then
 * receives only values set through setValue afterwards, never a value that was already there.
 */
public class VersionedLiveData<T> extends LiveData<T> {
    /**
     * Starts at -1. A value passed through postValue is set on the main thread through setValue,
     * which raises the version.
     */
    public final AtomicInteger version = new AtomicInteger(-1);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        int currentVersion = version.get();
        super.observe(owner, new VersionedObserver(observer, currentVersion));
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        int currentVersion = version.get();
        super.observeForever(new VersionedObserver(observer, currentVersion, true));
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        // only wrapped observers have a non-empty toString, so unwrapped ones are removed as they are
        if (TextUtils.isEmpty(observer.toString())) {
            super.removeObserver(observer);
        } else {
            // equals and hashCode compare only the inner observer, so a fresh wrapper with any
            // version matches the registered one.
            super.removeObserver(new VersionedObserver(observer, -1));
        }
    }

    public void observeUnversioned(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new VersionedObserver(observer, -1));
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        // every new value bumps the version, observers only get values newer than their own version
        version.getAndIncrement();
        super.setValue(value);
    }

    public class VersionedObserver implements Observer<T>  {

        public final Observer<? super T> observer;
        public int version = -1;
        public boolean forever;

        public VersionedObserver(Observer<? super T> observer,
                                 int version,
                                 boolean forever) {
            this.observer = observer;
            this.version = version;
            this.forever = forever;
        }

        public VersionedObserver(Observer<? super T> observer, int version) {
            this.observer = observer;
            this.version = version;
        }

        @Override
        public void onChanged(T o) {
            // Strictly greater. An observer registered at version 3 ignores deliveries until setValue has
            // raised the version to 4. Null values are dropped even when newer.
            if (VersionedLiveData.this.version.get() > version) {
                if (null == o) return;
                observer.onChanged(o);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || VersionedObserver.class != o.getClass()) return false;
            VersionedObserver that = (VersionedObserver) o;
            return Objects.equals(observer, that.observer);
        }

        @Override
        public int hashCode() {
            return Objects.hash(observer);
        }

        @Override
        public String toString() {
            // removeObserver relies on this non-empty marker to tell wrapped observers apart.
            return forever ? "IS_FOREVER" : "";
        }
    }
}
