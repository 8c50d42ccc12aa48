/*
 * Abstract ObjectBase implementing Callback; neither constructor does anything, and the ToastUtils
 * argument is ignored.
 */
package app.core;

import common.Callback;
import common.ObjectBase;
import common.ToastUtils;

public abstract class BaseComponent extends ObjectBase implements Callback {
    public BaseComponent(ToastUtils toastUtils) {
    }

    public BaseComponent() {
    }

}
