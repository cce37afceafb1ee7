/*
 * Chooses a directory path for ad downloads by trying three locations in order. The first is a
 * named subfolder of the app's external files directory, used if that directory passes a write
 * test. The second is a folder with the package name under the shared external storage root, used
 * only with write permission and more than 100 MB free. The last is a subfolder of the app's
 * internal files directory. The write test creates and removes a randomly named child folder.
 * getDownloadFilePath appends an encoded file name to whichever directory is chosen.
 */
package com.fn.adsdk.util2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.publish.FileNameEncoder;

import java.io.File;
import java.util.UUID;

/**
 * 工具类：用于获取下载目录和下载文件路径。
 */
public final class DownloadStorage {

    /**
     * The same folder name is used in all three locations.
     */
    private static final String downloadDirName = AdEvents.namePrefix + "_myoffer_download";

    /**
     * 检测目录是否可写：尝试在其下创建一个随机命名的子目录。
     *
     * @param folder 要检测的目录。
     * @return 可写时返回该目录的绝对路径文件，否则返回null。
     */
    private static File createUniqueDir(File folder) {
        // The random UUID name keeps the probe from matching an existing folder. mkdirs also
        // creates any missing parents of the probe, and only the probe is deleted, so a passing
        // check leaves folder on disk.
        File tempFolder = new File(folder, "" + UUID.randomUUID());
        if (tempFolder.exists()) {
            tempFolder.delete();
        }

        // 尝试创建目录
        if (tempFolder.mkdirs()) {
            // 创建成功后删除该目录
            tempFolder.delete();
            // Returns the tested folder itself, not the probe.
            return folder.getAbsoluteFile();
        } else {
            // 创建失败则返回null
            return null;
        }
    }

    /**
     * 获取下载目录。
     *
     * @return 返回下载目录路径，如果无法获取应用程序上下文则返回null。
     */
    public static String getDownloadDir() {
        Context context = getAppContext();
        // Without a context no location can be built, so this returns null and getDownloadFilePath
        // returns null too.
        if (null == context) {
            return null;
        }

        File downloadDir = null;
        // 确保Android版本兼容性
        if (Build.VERSION.SDK_INT >= 18) {
            try {
                // 获取应用程序中的外部存储目录（getExternalFilesDir），该目录是应用程序的外部存储区域用于存储文件
                File externalFilesDir = getAppContext().getExternalFilesDir(null);
                if (null != externalFilesDir) {
                    // 检测externalFilesDir是否可写。
                    downloadDir = createUniqueDir(externalFilesDir);
                    // Only the path is built here; the download subfolder itself is not created.
                    if (downloadDir != null) {
                        // 将“downloadDirName”目录拼接到该目录后面
                        downloadDir = new File(downloadDir, downloadDirName);
                    }
                }
            } catch (Throwable e) {
                // Any throwable leaves the first choice unset, so the later steps run.
                downloadDir = null;
            }
        } else {
            downloadDir = null;
        }

        //步骤1执行后的无效情况分支
        if (downloadDir == null && hasStoragePermission()) {
            // 拼接路径目录
            String getExternal = Environment.getExternalStorageDirectory().getPath() + File.separator + downloadDirName + File.separator
                    + getAppContext().getPackageName();
            // 检测目录是否可写
            File file = createUniqueDir(new File(getExternal));
            //判断外部存储目录可用字节是否大于 100MB，如果大于则将该目录作为最终确定的下载目录。
            if (!(getAvailableStorageBytes() > 100 * 1024 * 1024)) {
                // Example: with 80 MB free the check fails and this location is dropped even if
                // the probe succeeded; exactly 100 MB (104,857,600 bytes) also fails.
                file = null;
            }
            downloadDir = file;
        }

        //步骤2执行后的无效情况分支
        if (downloadDir == null) {
            //拼接获得该应用存储目录下的下载目录，并将其作为最终下载目录
            String downloadDirPath = getAppContext().getFilesDir().getAbsoluteFile() + File.separator + downloadDirName;
            // This last fallback has no write test or free-space check, so a non-null path results
            // whenever a context was found.
            downloadDir = new File(downloadDirPath);
        }

        // Returns a path only; the directory may not exist yet.
        return downloadDir.getAbsolutePath();
    }

    /**
     * 获取下载文件的完整路径，该路径包括下载目录和编码的文件名。
     *
     * @param uniqueFileName 待下载文件的唯一文件名。
     * @return 下载文件的完整路径，如果无法获取下载目录则返回null。
     */
    public static String getDownloadFilePath(String uniqueFileName) {
        String dir = getDownloadDir();
        if (dir != null) {
            // 构造下载文件的完整路径
            return dir + File.separator + FileNameEncoder.encode(uniqueFileName);
        }
        return null;
    }

    /**
     * 获取应用程序上下文。
     *
     * @return 返回应用程序上下文对象。
     */
    private static Context getAppContext() {
        try {
            // Any exception, such as a null context from ConfigManager, is printed and turned into
            // null.
            return ConfigManager.getInstance().getContext().getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取外部存储设备上的可用字节数。
     *
     * @return 返回可用的字节数。
     */
    @SuppressWarnings("deprecation")
    private static long getAvailableStorageBytes() {
        // 判断外部存储设备是否已挂载
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                // 获取外部存储设备上的目录结构信息
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                // 计算可用的存储空间（以字节为单位）
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                return availableBlocks * blockSize;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
            }
        }

        // Reached when storage is not mounted or StatFs throws; a result of 0 always fails the 100
        // MB check.
        return 0;
    }

    /**
     * 判断应用程序是否有写入外部存储设备的权限。
     *
     * @return 如果有权限则返回true，否则返回false。
     */
    private static boolean hasStoragePermission() {
        // 获取应用程序上下文
        Context context = getAppContext();
        if (null == context) {
            return false;
        }
        boolean hasPersimission = false;
        try {
            // 获取应用程序包管理器
            PackageManager manager = context.getPackageManager();
            // 获取应用程序包名
            String pkgName = context.getPackageName();
            // 检查是否有写入外部存储设备的权限
            int res = manager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, pkgName);
            // Any exception from the package manager leaves the result false.
            if (res == PackageManager.PERMISSION_GRANTED) {
                hasPersimission = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPersimission;
    }
}
