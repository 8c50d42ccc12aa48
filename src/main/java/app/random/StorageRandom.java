/*
 * getRandom takes the current object from storage and passes it to ContextUtils.checkNotNull
 * labelled "implStorage.get()". It then casts the object to Random, so a non-Random value throws
 * ClassCastException.
 */
package app.random;

import java.util.Random;

import common.ContextUtils;

public final class StorageRandom extends AbstractRandom {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public Random getRandom() {
        Object value = storage.get();
        ContextUtils.checkNotNull(value, "implStorage.get()");
        return (Random)value;
    }
}
