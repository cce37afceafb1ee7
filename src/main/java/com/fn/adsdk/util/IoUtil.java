/*
 * Small I/O helpers that close streams and zip files while ignoring IOException, set a file mode
 * through a reflective static call, and create directory trees.
 */
package com.fn.adsdk.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public class IoUtil {
    public static void closeQuietly(Closeable target) {
        if (target == null) {
            return;
        }

        try {
            target.close();
        } catch (IOException e) {
        }

    }

    /**
     * 反射调用 android.os.FileUtils 中名为 methodName 的静态方法，参数为 (mode, -1, -1)
     */
    public static void chmodFile(String methodName, int mode) {
        // The boxed ints can match an (int, int, int) method through ReflectUtil's primitive
        // mapping, and any failure is silently dropped.
        ReflectUtil.invokeStaticQuietly("android.os.FileUtils", methodName, new Object[]{mode, -1, -1});
    }

    public static void closeZip(ZipFile zip) {
        if (zip == null) {
            return;
        }

        try {
            zip.close();
        } catch (IOException e) {
        }

    }

    public static boolean makeDirs(String dirPath) {
        File f = new File(dirPath);
        // mkdirs also returns false when the directory already exists.
        return f.mkdirs();
    }
}
