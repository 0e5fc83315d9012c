/*
 * Reads and writes whole text files and parses file contents as Gson JSON arrays of record or
 * call-info beans. Both list readers go through readTextFile and return null when it yields an
 * empty string.
 */
package com.dortezo.linphonelibrary.app.util.call;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortezo.linphonelibrary.data.model.CallInfoBean;
import com.dortezo.linphonelibrary.data.model.RecordInfoBean;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class TextFileTools {
    // 读取文本文件的方法
    public static String readTextFile(String filePath) {
        StringBuilder content = new StringBuilder();

        try  {
            BufferedReader reader = new BufferedReader(new FileReader(filePath));
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, the last included, gets the platform separator, so the result ends
                // with one even if the file did not.
                content.append(line).append(System.lineSeparator());
            }
            reader.close();
        } catch (Exception e) {
            // Any failure, such as a missing file, returns an empty string, so callers cannot tell
            // it from an empty file.
            return "";
        }

        return content.toString();
    }

    // 写入文本文件的方法
    public static void writeTextFile(String filePath, String content) throws IOException {
        // FileWriter truncates an existing file, so content replaces it. The writer closes even if
        // write throws, and IO errors go to the caller.
        BufferedWriter writer = new BufferedWriter(new FileWriter(filePath));
        try {
            writer.write(content);
        } finally {
            writer.close();
        }
    }

    /**
     * 从文件中读取录音记录
     */
    public static List<RecordInfoBean> readTextList(String filePath) {
        String textData = readTextFile(filePath);
        // An unreadable or empty file gives null rather than an empty list.
        if (!textData.isEmpty()) {
            Type type = new TypeToken<List<RecordInfoBean>>() {
            }.getType();
            // Malformed JSON makes Gson throw here, and nothing in this method catches it.
            List<RecordInfoBean> bookings = new Gson().fromJson(textData, type);
            return bookings;
        } else return null;
    }

    public static List<CallInfoBean> readCallInfoTextList(String filePath) {
        String textData = readTextFile(filePath);
        if (!textData.isEmpty()) {
            Type type = new TypeToken<List<CallInfoBean>>() {
            }.getType();
            List<CallInfoBean> bookings = new Gson().fromJson(textData, type);
            return bookings;
        } else return null;
    }
}
