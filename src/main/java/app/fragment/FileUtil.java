/*
 * File-system helpers that create a directory and a file in it, clear a directory's plain files,
 * locate the app's Update folder, test for a file and read one fully into memory. Failures are
 * logged or printed and swallowed, except in createFile. readBytes returns null instead of
 * throwing.
 */
package app.fragment;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.fentevia.funkeep.main.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileUtil {
    public static final int DEFAULT_VALUE = 0;

    public static File createFile(String path, String fileName) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        String filepath = file.getAbsolutePath() + "/" + fileName;
        file = new File(filepath);
        // createNewFile returns false when the file already exists, and that result is ignored, so
        // an existing file is returned as is. An IOException propagates to the caller.
        file.createNewFile();
        Log.w("c", "创建文件路径:" + filepath);
        return file;
    }

    public static void createSdDir(String path) {
        File file = new File(path);
        // The directories are created only when external storage reports the "mounted" state;
        // otherwise nothing happens.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Log.w("c", "createSDDir:" + file.getAbsolutePath());
            Log.w("c", "createSDDir:" + file.mkdirs());
        }
    }

    public static void clearDir(String dir) {
        try {
            File file = new File(dir);
            if (file.exists() && file.isDirectory() && file.listFiles() != null) {
                Log.w("c", "deleteDir()_______dir.exists() = " + file.exists() + "______dir.isDirectory() = " + file.isDirectory());
                File[] files = file.listFiles();
                int count = files.length;
                // Deletes only regular files directly inside dir, leaving subdirectories and their
                // contents in place.
                for(int index = 0; index < count; ++index) {
                    File file2 = files[index];
                    if (file2.isFile()) {
                        file2.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getUpdateDir(App app) {
        File sdRoot = app.getExternalFilesDir("");
        return new File(sdRoot, "/Update/");
    }

    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            File file = new File(path);
            // A null or empty path gives false, and so does a directory, because isFile is
            // required.
            return file.isFile() && file.exists();
        }
    }

    public static byte[] readBytes(File file) {
        if (file.isFile()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                // Copies in 1024-byte chunks until read returns -1. try-with-resources closes the
                // stream on both return paths.
                byte[] b = new byte[1024];
                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                int len;
                while((len = fis.read(b)) != -1) {
                    bos.write(b, 0, len);
                }

                return bos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            System.out.println("文件不存在！");
            return null;
        }
    }
}
