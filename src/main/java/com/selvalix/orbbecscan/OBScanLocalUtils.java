/*
 * Package-internal helpers: a file check that throws OBScanException, and reflective access to the
 * byte-buffer methods of OBScanDataType objects. The three invoke methods look up parseBytes,
 * wrapBytes or getBytes on the superclass of the object's runtime class, make it accessible and
 * call it, so they only work for objects whose direct parent declares those methods. Any failure
 * during lookup or the call is printed and returned as false or null instead of an exception.
 */
package com.selvalix.orbbecscan;

import android.text.TextUtils;

import com.selvalix.orbbecscan.datatype.OBScanDataType;

import java.io.File;
import java.lang.reflect.Method;

class OBScanLocalUtils {

    /**
     * Throws when the name is null or empty, when the file does not exist, or when it allows none
     * of read, write or execute. When debugMethod is not null, it is put at the front of the
     * message to show the caller.
     */
    public static void checkFileAndThrow(final String filename, String debugMethod) {
        String debugMsg = "";
        if (debugMethod != null) {
            debugMsg = debugMethod + ", ";
        }

        if (TextUtils.isEmpty(filename)) {
            throw new OBScanException(debugMsg + "Bad argument, filename is empty.");
        }

        File datafile = new File(filename);
        boolean hasPermission = datafile.canRead() || datafile.canWrite() || datafile.canExecute();
        if (!datafile.exists() || !hasPermission) {
            throw new OBScanException(debugMsg + ", file('" + filename +"') not exists or has no permission.");
        }
    }

    @SuppressWarnings({"unchecked"})
    public static boolean invokeParseBytes(OBScanDataType obj) {
        Class cls = obj.getClass();
        try {
            // getDeclaredMethod searches only that one class, so a method declared further up the
            // hierarchy is not found and the result is false.
            Method m = cls.getSuperclass().getDeclaredMethod("parseBytes");
            m.setAccessible(true);
            return (boolean) m.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @SuppressWarnings({"unchecked"})
    public static boolean invokeWrapBytes(OBScanDataType obj) {
        Class cls = obj.getClass();
        try {
            Method m = cls.getSuperclass().getDeclaredMethod("wrapBytes");
            m.setAccessible(true);
            return (boolean) m.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @SuppressWarnings({"unchecked"})
    public static byte[] invokeGetBytes(OBScanDataType obj) {
        Class cls = obj.getClass();
        try {
            // If the lookup or the call throws, null is returned.
            Method m = cls.getSuperclass().getDeclaredMethod("getBytes");
            m.setAccessible(true);
            return (byte[]) m.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
