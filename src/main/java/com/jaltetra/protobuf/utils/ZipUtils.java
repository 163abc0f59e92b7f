package com.jaltetra.protobuf.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * gzip 压缩工具类. gZip gives the gzip bytes as Base64 text, so the message survives being printed
 * and carried as a String; unGZip is its inverse.
 */
public class ZipUtils {

    public static String gZip(byte[] data) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bos)) {
            gzip.write(data);
        } catch (IOException e) {
            // Writing to memory does not fail, so this is not expected to run.
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(bos.toByteArray());
    }

    /**
     * Throws on text that gZip did not make: IllegalArgumentException for bad Base64, IOException
     * for bad gzip, NullPointerException for null.
     */
    public static byte[] unGZip(String text) throws IOException {
        byte[] zipped = Base64.getDecoder().decode(text);
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            return gzip.readAllBytes();
        }
    }
}
