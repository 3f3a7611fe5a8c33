/*
 * Appends log records to one text file chosen by configure, each record being the prefix followed
 * by comma-joined entries. logThrowable and log each wrap their input in a one-item list and hand
 * it to writeToFile, which does all the file work. The three static fields are shared state, and
 * until configure sets a non-empty file name and prefix every write is silently dropped. All
 * public methods are synchronized on the class, so records from different threads are written one
 * at a time.
 */
package com.oblatro.photopia;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class FileLogger {

    public static String prefix = "";
    public static String fileName = "";
    public static String directory = "";

    public static synchronized void logThrowable(Throwable throwable) {
        // A null throwable leaves this empty, so the record written is just the prefix followed by
        // ", ".
        String errMsg = "";
        List<String> log = new ArrayList<>();

        if (throwable != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            errMsg = sw.toString();
        }
        log.add(errMsg);
        writeToFile(log);
    }


    public static synchronized void configure(String directory, String fileName, String prefix) {
        FileLogger.directory = directory;
        FileLogger.fileName = fileName;
        FileLogger.prefix = prefix;
    }


    /**
     * Builds "prefix, a, b" plus a newline; with prefix "P" and entries ["x", "y"] the record is
     * "P, x, y", and an empty list writes only the prefix.
     */
    public static synchronized void writeToFile(List<String> stuff) {

        if (StringUtils.isEmpty(fileName) || StringUtils.isEmpty(prefix)) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(prefix);
        for (String aStuff : stuff) {
            sb.append(", " + aStuff);
        }
        sb.append("\n");
        // Any exception raised while creating the directory, creating the file or writing is
        // caught below and ignored, so callers never see logging failures.
        try {

            File dir = new File(directory);

            // 如果文件夹不存在，则创建新的文件夹
            if (!dir.exists()) {
                dir.mkdirs();
            }


            File file = new File(directory, fileName);

            // 如果文件不存在，则创建新的文件
            if (!file.exists()) {
                file.createNewFile();
            }

            // 获取文件的大小
            long fileSize = file.length();
            FileWriter fileWriter;
            // log文件大小不能超过50KB

            if (fileSize + sb.length() <= 50 * 1024) {

                // 创建FileWriter对象，用来写入字符流
                // 第二个参数决定追加还是覆盖，true为追加
                fileWriter = new FileWriter(file, true);

            } else {

                // Once the record would push the file past 51200, the file is truncated and
                // restarts with this record alone, e.g. a 51000-byte file plus a 300-character
                // record.
                fileWriter = new FileWriter(file);
            }

            // close sits in finally so the writer is released even when write or flush throws.
            try {
                fileWriter.write(sb.toString());

                // 将缓冲对象的数据刷新到文件中
                fileWriter.flush();
            } finally {
                // 关闭字符流
                fileWriter.close();
            }

        } catch (Exception e) {

        }
    }


    public static synchronized void log(String singleLog) {

        List<String> log = new ArrayList<>();

        log.add(singleLog);
        writeToFile(log);
    }
}
