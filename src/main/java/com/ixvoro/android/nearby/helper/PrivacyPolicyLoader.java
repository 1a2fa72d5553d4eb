/*
 * Reads the privacy_sheet.txt asset line by line on a background thread into a shared list, which
 * containsLine checks for an exact whole-line match.
 */
package com.ixvoro.android.nearby.helper;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 隐私政策加载类
 */
public class PrivacyPolicyLoader {

    private static List<String> privacyLines = new ArrayList<>();

    /**
     * 在后台线程中按行读取 privacy_sheet.txt
     */
    public static void loadPrivacyText(Context context) {
        new Thread(() -> {
            List<String> lines = new ArrayList<>();
            try (InputStream is = context.getAssets().open("privacy_sheet.txt");
                 BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                String line = null;
                while ((line = reader.readLine())!=null){
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The list is swapped under its own lock, so containsLine sees either the old lines or
            // the complete new ones. Lines read before an IOException still replace the old ones.
            synchronized (privacyLines) {
                privacyLines.clear();
                privacyLines.addAll(lines);
            }
        }).start();
    }

    /**
     * Returns false until the loader thread has finished.
     */
    public static boolean containsLine(String url){
        int index;
        synchronized (privacyLines) {
            index = privacyLines.indexOf(url);
        }
        return index>=0;
    }

}
