/*
 * Local file helpers plus an HTTP download. isFileExist and readFile test and read a path,
 * createFile makes a file along with its parent directories, and downloadFile streams a GET
 * response body into a file made by createFile. Failures come back as false, null or status 1
 * rather than as exceptions, except in createFile, which throws IOException.
 */
package com.fentevia.library.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * 判断文件是否存在
     *
     * @param filepath 文件路径
     * @return 如果文件对象存在, 返回true; 如果文件不存在或传入的文件路径为空,则返回false
     */
    public static boolean isFileExist(String filepath) {
        if (TextUtils.isEmpty(filepath))
            return false;

        File file = new File(filepath);
        // isFile already requires the path to exist and be a regular file, so a directory gives
        // false.
        return file.isFile() && file.exists();
    }

    /**
     * 创建文件
     *
     * @param path 文件路径
     * @param name 文件名称
     * @return 成功创建文件对象，则返回文件对象
     */
    public static File createFile(String path, String name) throws IOException {
        File dir = new File(path);
        if (!dir.exists()) {
            // The mkdirs result is not checked; a directory that cannot be made surfaces as an
            // IOException from createNewFile.
            dir.mkdirs();
        }

        File file = null;
        String filepath = dir.getAbsolutePath() + "/" + name;

        file = new File(filepath);
        // createNewFile leaves an existing file as it is and returns false. The same File is
        // returned either way, so a later FileOutputStream still truncates it.
        file.createNewFile();

        Log.e(TAG, "创建文件路径:" + filepath);
        return file;
    }

    /**
     * 判断文件是否存在，如果不存在，则输出"文件不存在"，存在则读取数据
     * @param fileName 要读取的文件
     * @return 文件内容, 失败时返回null
     */
    public static byte[] readFile(File fileName){
        //判断文件是否存在，如果不存在，则输出"文件不存在"，存在则读取数据
        if(fileName.isFile()){
            // Reads the whole file into memory in 1 KB steps. An empty file gives an empty array;
            // an I/O error gives null.
            //将文件读成FileInputStream输入流
            try (FileInputStream in = new FileInputStream(fileName)) {
                byte[] buf = new byte[1024];
                int length = 0;
                //读取形式为输入流
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while((length=in.read(buf))!=-1){
                    bos.write(buf,0,length);
                }
                return bos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }else{
            // A missing path and a directory both end here and give null.
            System.out.println("文件不存在！");
            return null;
        }
    }


    /**
     * 下载文件
     *
     * @param download_url 下载地址
     * @param path 保存目录
     * @param fileName 保存文件名
     * @return 整个文件保存后返回0; 网络错误、非200应答、写入或关闭输出流失败时返回1
     */
    public static int downloadFile(String download_url, String path, String fileName) {
        // Stays 1 unless the whole body is copied and flushed.
        int status_code = 1;

        OutputStream output_stream = null;
        InputStream input_stream = null;
        HttpURLConnection connection = null;

        try {
            URL url = new URL(download_url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // The connect and read timeouts are both set, at 6 s.
            connection.setConnectTimeout(6 * 1000);
            connection.setReadTimeout(6 * 1000);

            // Reading the response code sends the request, so connect failures and timeouts
            // surface here and fall to the catch.
            Log.w(TAG, "downloadFile: Code = " + connection.getResponseCode());

            // Receive download response
            if (connection.getResponseCode() == 200) {
                // Any status other than 200 skips the file entirely, so nothing is created and 1
                // is returned.
                input_stream = connection.getInputStream();

                // File path
                File file = createFile(path, fileName);

                // Save content to file
                output_stream = new FileOutputStream(file);
                byte buffer[] = new byte[1024];
                int len;
                // Copies in 1 KB reads until the end of the stream.
                while ((len = input_stream.read(buffer)) != -1) {
                    output_stream.write(buffer, 0, len);
                }
                output_stream.flush();
                input_stream.close();
                // Set only after the copy and flush, so any exception before this leaves the
                // status at 1.
                status_code = 0;
            }

        } catch (Exception e) {
            // Every exception is swallowed here, including a malformed URL or a failed createFile.
            e.printStackTrace();
        } finally {
            // The input stream may already be closed in the try; closing it again does no harm.
            if (input_stream != null) {
                try {
                    input_stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            try {
                if (output_stream != null) {
                    output_stream.close();
                }
                System.out.println("success");
            } catch (IOException e) {
                System.out.println("fail");
                e.printStackTrace();
                // A failure closing the output turns even a completed copy into status 1;
                // "success" is printed whenever closing does not throw, whatever the status.
                status_code = 1;
            }
        }

        return status_code;
    }
}
