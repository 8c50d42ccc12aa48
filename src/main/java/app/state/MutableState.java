/*
 * Holds one value in a volatile field, read without a lock and written under the object lock; null
 * is kept as a sentinel marker and mapped back to null on read.
 */
package app.state;

import android.support.v4.media.a_2;

import app.scan2.PopupLayoutConstants;
import sentinel.SentinelMarker;
import util.ContextUtils;

public final class MutableState<T> extends a_2 implements MutableValue<T> {
    public int version;
    private volatile Object _state;

    public MutableState(Object obj) {
        this._state = obj;
    }

    @Override // app.state.Predicate
    public boolean test(T obj) {
        setValue(obj);
        return true;
    }

    @Override
    public T getValue() {
        SentinelMarker sentinelMarker = PopupLayoutConstants.sentinel;
        Object obj = this._state;
        // The sentinel stands for a stored null, so a null write reads back as null.
        return obj == sentinelMarker ? null : (T) obj;
    }

    @Override // app.state.MutableValue
    public void setValue(T obj) {
        if (obj == null) {
            obj = (T) PopupLayoutConstants.sentinel;
        }
        int i2;
        update:
        {
            synchronized (this) {
                // Equal writes, judged by ContextUtils.areEqual, return at once and leave the
                // version alone.
                if (!ContextUtils.areEqual(_state, obj)) {
                    _state = obj;
                    i2 = this.version;
                    // Even means idle: go odd and finish the pass below. Odd means a pass is
                    // running: add 2 so it notices, and return.
                    if ((i2 & 1) == 0) {
                        i2++;
                        this.version = i2;
                        break update;
                    }
                    // An update is already in progress; just bump the version for it.
                    i2 += 2;
                    this.version = i2;
                }
                return;
            }
        }
        // Repeats until no other write moved the version, then makes it even: 1 becomes 2, or
        // after a concurrent bump to 3, 3 becomes 4.
        while (true) {
            synchronized (this) {
                int i4 = this.version;
                if (i4 == i2) {
                    i2++;
                    this.version = i2;
                    break;
                }
                i2 = i4;
            }
        }
    }
}
