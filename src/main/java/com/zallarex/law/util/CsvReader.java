/*
 * Turns a CSV stream into rows. read wraps the stream in a UTF-8 reader, skips lines that are
 * blank after trimming, and hands each other line to parseLine, which splits on commas that lie
 * outside double quotes. The three read-named helpers and readEntries all go through read, which
 * reads the stream to its end and closes it, so one CsvReader serves one call.
 */
package com.zallarex.law.util;

import com.zallarex.law.model.LawEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a bundled CSV file, one String[] a line. Commas separate fields; a double-quoted field may
 * hold commas, and two double quotes inside it stand for one. Blank lines are skipped.
 */
public class CsvReader {
    InputStream inputStream;

    public CsvReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public List<String[]> read() {
        List<String[]> rows = new ArrayList<>();
        try {
            // The charset is named so decoding does not depend on the platform default.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    rows.add(parseLine(line));
                }
            }
            reader.close();
        } catch (IOException e) {
            // Any read failure becomes an unchecked exception carrying the cause's text, so
            // callers need no try block.
            throw new RuntimeException("Error in reading CSV file: " + e);
        }
        return rows;
    }

    String[] parseLine(String line) {
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        // Example: for a,"b,c" the comma after a splits, the first quote turns quoting on so the
        // next comma is kept, and the closing quote turns it off, giving [a, b,c].
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            // The doubled-quote case must be tested before the plain toggle; otherwise "" inside a
            // quoted field would close and reopen quoting and drop both quotes.
            if (c == '"' && quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                field.append(c);
                i++;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                fields.add(field.toString());
                field.setLength(0);
            } else {
                field.append(c);
            }
        }
        // The last field is added after the loop, so a line ending in a comma gives a trailing
        // empty field and a line with no comma gives one field.
        fields.add(field.toString());
        return fields.toArray(new String[0]);
    }

    public List<String[]> readRows() {
        return read();
    }

    public List<String[]> readSectionCases() {
        return read();
    }

    public List<String[]> readCaseList() {
        return read();
    }

    /**
     * One entry a row: the title from column 0 and the chapter from column 1.
     */
    public List<LawEntry> readEntries() {
        List<LawEntry> entries = new ArrayList<>();
        // Each row needs at least two fields, or row[1] throws ArrayIndexOutOfBoundsException; any
        // further columns are ignored.
        for (String[] row : read()) {
            LawEntry entry = new LawEntry();
            entry.setTitle(row[0]);
            entry.setChapterName(row[1]);
            entries.add(entry);
        }
        return entries;
    }
}
