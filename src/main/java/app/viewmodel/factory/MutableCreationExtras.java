package app.viewmodel.factory;

import utils.ContextUtils;

public final class MutableCreationExtras extends CreationExtras {

    public MutableCreationExtras() {
        this(Empty.INSTANCE);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        super();
        ContextUtils.checkNotNull(initialExtras, "initialExtras");
        // Entries are copied into this instance's map, so later set calls write only here.
        this.map.putAll(initialExtras.map);
    }

    // Bit 0 of defaultsMask selects the empty extras instead of initialExtras.
    public MutableCreationExtras(CreationExtras initialExtras, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? Empty.INSTANCE : initialExtras);
    }

    @Override
    public <T extends Object> T get(Key<T> key) {
        // Safe cast: key and value are of the same type
        return (T) this.map.get(key);
    }

    /**
     * Setting an existing key replaces its value.
     */
    public final <T> void set(Key<T> key, T value) {
        this.map.put(key, value);
    }
}
