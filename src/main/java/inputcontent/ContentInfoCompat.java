/*
 * Wraps committed input content behind the ContentInfoImpl interface. PlatformContentInfo holds
 * the platform InputContentInfo and forwards requestPermission to it.
 */
package inputcontent;

import android.view.inputmethod.InputContentInfo;

public final class ContentInfoCompat {
    public final ContentInfoImpl impl;

    public ContentInfoCompat(ContentInfoImpl impl) {
        this.impl = impl;
    }

    public interface ContentInfoImpl {

    }

    public static final class PlatformContentInfo implements ContentInfoImpl {
        public final InputContentInfo inputContentInfo;

        /**
         * The constructor takes an Object and casts it, so any argument that is not an
         * InputContentInfo throws ClassCastException here.
         */
        public PlatformContentInfo(Object inputContentInfo) {
            this.inputContentInfo = (InputContentInfo) inputContentInfo;
        }

        public Object getInputContentInfo() {
            return inputContentInfo;
        }

        public void requestPermission() {
            inputContentInfo.requestPermission();
        }
    }
}
