/*
 * Sends errors and warnings to logcat only while DecodeHints.enabled is true, and also appends
 * errors to scan.log under xinghuo/log on external storage. Warnings never reach the file. The
 * two-argument logError writes the tag and message joined with no separator. The throwable
 * variants write the stack trace of the throwable and its causes instead of the message. File
 * failures are printed and swallowed, so callers never see them.
 */
package com.ixvoro.android.util.log;

import android.os.Environment;
import android.util.Log;

import com.ixvoro.android.scan.core.DecodeHints;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class FileLogger {

    public static void logError(String tag, String msg) {
        if (DecodeHints.enabled) {
            Log.e(tag, msg);
            appendToLogFile(tag + msg);
        }
    }

    public static void logError(String tag, String msg, Throwable tr) {
        logErrorWithThrowable(tag, msg, tr);
    }

    public static void logWarning(String tag, String msg) {
        if (DecodeHints.enabled) {
            Log.w(tag, msg);
        }
    }

    public static void logWarningWithThrowable(String tag, String msg, Throwable tr) {
        if (DecodeHints.enabled) {
            Log.w(tag, msg, tr);
        }
    }

    public static void logErrorWithThrowable(String tag, String msg, Throwable tr) {
        if (DecodeHints.enabled) {
            Log.e(tag, msg, tr);
            appendToLogFile(FileLogger.stackTraceToString(tr));
        }
    }

    public static void appendToLogFile(String msg) {
        // Each entry starts with a header such as "logTime:1700000000000" followed by a newline,
        // then the message. No trailing newline is added, so the next header follows directly.
        msg = "logTime:" + System.currentTimeMillis() + "\n" + msg;
        //log日志存放
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String logfile = sdcardPath + "/xinghuo/log/scan.log";
        File logFile = new File(logfile);
        //判断目录是否存在
        if (!logFile.getParentFile().exists() || !logFile.getParentFile().isDirectory()) {
            logFile.getParentFile().mkdirs();
        }
        //判断文件是否存在
        if (logFile.exists() && !logFile.isFile()) {
            logFile.delete();
        }
        FileOutputStream fos = null;
        try {
            // true selects append mode, so entries build up across calls.
            fos = new FileOutputStream(logFile, true);
            fos.write(msg.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Converts a stack trace to a string
     *
     * @param throwable the exception to convert
     * @return a string representation of the stack trace
     */
    private static String stackTraceToString(Throwable throwable) {
        StringWriter errors = new StringWriter();
        PrintWriter pw = new PrintWriter(errors);
        throwable.printStackTrace(pw);
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        String stackTraceString = errors.toString();

        return stackTraceString;
    }

}
