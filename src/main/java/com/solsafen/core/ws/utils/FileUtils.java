/*
 * Reads text files from the app's assets and parses them with Gson into a given Class or generic
 * Type. readFile closes the stream through try-with-resources; on any exception, such as a missing
 * file, it logs and returns null.
 */
package com.solsafen.core.ws.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public class FileUtils {

    @Nullable
    public static String getFileContent(@NonNull Context context, @NonNull String filename) {
        return readFile(context, filename);
    }

    @Nullable
    public static String readFile(@NonNull Context context, @NonNull String filename) {
        try (InputStream inputStream = context.getAssets().open(filename)) {
            // Without a charset argument, IOUtils.toString decodes with the platform default
            // charset.
            return IOUtils.toString(inputStream);
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
            return null;
        }
    }

    @Nullable
    public static <T> T getObjectFromJson(@NonNull Context context, Class<T> type, @NonNull String filename) {
        String fileContent = getFileContent(context, filename);
        Gson gson = new Gson();
        // When the asset could not be read, fileContent is null, and Gson's fromJson returns null
        // for null input, so the caller gets null rather than an exception.
        return gson.fromJson(fileContent, type);
    }

    @Nullable
    public static <T> T getObjectFromJson(@NonNull Context context, Type type, @NonNull String filename) {
        String fileContent = getFileContent(context, filename);
        Gson gson = new Gson();
        return gson.fromJson(fileContent, type);
    }
}
