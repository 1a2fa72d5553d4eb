/*
 * Packs a folder, and everything below it, into a single zip archive. zipFolder opens the output
 * stream and starts at the folder's parent directory, and zipRecursive walks the tree, copying
 * each file into an entry named relative to that parent.
 */
package com.ixvoro.android.nearby.ui.my.update;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件夹打包成 zip 的工具类
 */
public class ZipUtils {




    /**
     * @param folderPath 将要进行打包的文件夹路径，例如：D:/test/myfile
     * @param zipPath    打包输出的文件路径，例如：D:/test/myfile.zip
     */
    public static void zipFolder(String folderPath, String zipPath)
            throws Exception {
        Log.v("XZip", "ZipFolder(String, String)");

        // The stream is closed in finally even when zipping throws, and a thrown error goes back
        // to the caller.
        ZipOutputStream zipOutputSteam = new ZipOutputStream(
                new FileOutputStream(zipPath));
        try {
            File file = new File(folderPath);
            // Splitting into parent path and name keeps the folder name as the top level in the
            // archive. For example, zipping /a/logs uses base /a/ and name logs, so /a/logs/x.txt
            // becomes the entry logs/x.txt.
            zipRecursive(file.getParent() + File.separator, file.getName(),
                    zipOutputSteam);
            zipOutputSteam.finish();
        } finally {
            zipOutputSteam.close();
        }
    }

    /**
     * 递归
     */
    private static void zipRecursive(String folderPath, String fileName,
                                     ZipOutputStream zipOutputSteam) throws Exception {
        if (zipOutputSteam == null)
            return;
        File file = new File(folderPath + fileName);
        if (file.isFile()) {
            // The entry name is the path relative to the base, not the absolute path, so the
            // archive does not contain the parent directories.
            ZipEntry zipEntry = new ZipEntry(fileName);
            FileInputStream inputStream = new FileInputStream(file);
            try {
                zipOutputSteam.putNextEntry(zipEntry);
                int len;
                // Copies in 4096-byte chunks until read returns -1, then closes the entry before
                // the next one starts.
                byte[] buffer = new byte[4096];
                while ((len = inputStream.read(buffer)) != -1) {
                    zipOutputSteam.write(buffer, 0, len);
                }
                zipOutputSteam.closeEntry();
            } finally {
                inputStream.close();
            }
        } else {
            String fileList[] = file.list();
            // 如果是空文件夹，那么创建一个空文件夹
            if (fileList.length <= 0) {
                ZipEntry zipEntry = new ZipEntry(fileName + File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }
            // 如果是文件夹，那么递归
            for (int i = 0; i < fileList.length; i++) {
                // Each child's relative name is extended by one segment, for example logs becomes
                // logs/sub, while the base path stays the same.
                zipRecursive(folderPath, fileName + File.separator
                        + fileList[i], zipOutputSteam);
            }
        }
    }

}
