/*
 * Part of the stand-in INM server (stubs/inm-api): reads the data files beside it.
 */
package inm.api;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

final class Data {

    private final Path dir;

    Data(Path dir) {
        this.dir = dir;
    }

    /** The rows of a tab-separated file, without blank and # lines. */
    List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(dir.resolve(file), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t", -1));
            }
        }
        return rows;
    }

    /** The largest whole number in a column, e.g. the last day offset a forecast file covers. */
    long max(String file, int column) throws IOException {
        long max = 0;
        for (String[] row : rows(file)) max = Math.max(max, Long.parseLong(row[column]));
        return max;
    }

    /** The row whose column holds the value, or null. */
    String[] row(String file, int column, String value) throws IOException {
        for (String[] row : rows(file)) {
            if (row[column].equals(value)) return row;
        }
        return null;
    }

    Properties properties(String file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(dir.resolve(file), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }
}
