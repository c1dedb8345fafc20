/*
 * Sends messages to logcat with a prefix naming the calling class, method and line, read from the
 * current stack trace, and mirrors most of them as colored HTML into a TextView registered through
 * setView. The two-argument methods take a caller tag, the one-argument ones use the fixed tag
 * SNCFID. Appends are posted to the main looper, so logging may come from any thread while the
 * view is only touched on the UI thread.
 */
package com.quavinia.android.internal.sncfid.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

/**
 * Helper class for logging.
 *
 */
public class LogHelper {
    /**
     * Suffix split off a stack frame's file name to get a class name, e.g. Foo.java gives Foo.
     */
    static String fileExtension = ".java";
    /**
     * Target for displayLogs; null until setView is called, and while null nothing is mirrored.
     */
    private static TextView logView;

    private LogHelper() {}


    /**
     * Tags longer than 23 characters keep only their first 22, so a 30-character tag becomes its
     * first 22 characters; shorter tags pass unchanged.
     */
    private static String truncateTag(String tag) {
        if (tag.length() > 23) {

            tag = tag.substring(0, 23 - 1);
        }
        return tag;
    }

    public static void d(String tag, String msg) {
        tag = truncateTag(tag);
        if(isDebugEnabled()){
            Log.d(tag, formatMessage(msg));
            displayLogs(formatMessage(msg), "#1976D2");
        }
    }

    public static void i(String tag, String msg) {
        tag = truncateTag(tag);
        Log.i(tag, formatMessage(msg));
        displayLogs(formatMessage(msg), "#388E3C");
    }

    public static void w(String tag, String msg) {
        tag = truncateTag(tag);
        Log.w(tag, formatMessage(msg));
        displayLogs(formatMessage(msg), "#D32F2F");
    }

    public static void e(String tag, String msg) {
        tag = truncateTag(tag);
        Log.e(tag, formatMessage(msg));
        displayLogs(formatMessage(msg), "#D32F2F");
    }

    public static void e(String tag, String msg, Throwable tr) {
        tag = truncateTag(tag);
        Log.e(tag, formatMessage(msg), tr);
        displayLogs(formatMessage(msg), "#D32F2F");
    }

    /**
     * Verbose messages only go to logcat and are never mirrored to the view.
     */
    public static void v(String tag, String msg) {
        tag = truncateTag(tag);
        if(isDebugEnabled()){
            Log.v(tag, formatMessage(msg));
        }
    }

    private static boolean isDebugEnabled() {
        return true;
    }

    private static String formatMessage(String msg) {
        if (msg == null) return "null";
        StackTraceElement stackTraceElement = (new Throwable()).getStackTrace()[2];
        String methodName = stackTraceElement.getMethodName();
        int lineNumber = stackTraceElement.getLineNumber();
        String className = stackTraceElement.getFileName() != null ? stackTraceElement.getFileName().split(fileExtension)[0] : "";
        return "[" + className + "." + methodName + ":" + lineNumber + "] " + msg;
    }

    public static void d(String msg) {
        Log.d("SNCFID", formatMessage(msg));
        displayLogs(formatMessage(msg), "#1976D2");
    }

    public static void i(String msg) {
        Log.i("SNCFID", formatMessage(msg));
        displayLogs(formatMessage(msg), "#388E3C");
    }

    public static void w(String msg) {
        Log.w("SNCFID", formatMessage(msg));
        displayLogs(formatMessage(msg), "#D32F2F");
    }

    public static void e(String msg) {
        Log.e("SNCFID", formatMessage(msg));
        displayLogs(formatMessage(msg), "#D32F2F");
    }

    public static void e(String msg, Throwable tr) {
        Log.e("SNCFID", formatMessage(msg), tr);
        displayLogs(formatMessage(msg), "#D32F2F");
    }

    public static void v(String msg) {
        Log.v("SNCFID", formatMessage(msg));
    }

    /**
     * Frame 1 is whoever called method(), so the logged name is that caller's method.
     */
    public static void method() {
        StackTraceElement element = (new Throwable()).getStackTrace()[1];
        String methodName = element.getMethodName();
        String className = element.getFileName() != null ? element.getFileName().split(fileExtension)[0] : "";
        Log.d("SNCFID", "[METHOD>" + className + "] " + methodName);
    }

    /**
     * Frame 1 is the method that called parentMethod and frame 2 the one that called it, giving a
     * line such as "[Foo.bar:10] Called from : Baz.qux:20".
     */
    public static void parentMethod() {
        StackTraceElement stackTraceElementFather = (new Throwable()).getStackTrace()[1];
        String methodNameFather = stackTraceElementFather.getMethodName();
        int lineNumberFather = stackTraceElementFather.getLineNumber();
        String classNameFather = stackTraceElementFather.getFileName() != null ? stackTraceElementFather.getFileName().split(fileExtension)[0] : "";

        StackTraceElement stackTraceElementChild = (new Throwable()).getStackTrace()[2];
        String classNameChild = stackTraceElementChild.getFileName() != null ? stackTraceElementChild.getFileName().split(fileExtension)[0] : "";
        String methodNameChild = stackTraceElementChild.getMethodName();
        int lineNumberChild = stackTraceElementChild.getLineNumber();

        Log.d("SNCFID", "[" + classNameFather + "." + methodNameFather + ":" + lineNumberFather + "] Called from : "  + classNameChild + "." + methodNameChild + ":" + lineNumberChild);
    }


    public static void setView(TextView view){
        logView = view;
    }


    /**
     * Each call creates a Handler on the main looper and posts one append; color is a hex string
     * such as #1976D2 placed in a font tag.
     */
    public static void displayLogs(final String message, final String color) {
        if (LogHelper.logView != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LogHelper.logView.append(Html.fromHtml("<font color=\""+color+"\">"+message +"</font><br/>"));
                }
            });
        }
    }
}
