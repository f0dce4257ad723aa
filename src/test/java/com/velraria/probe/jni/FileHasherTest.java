/*
 * Checks that FileHasher.readFileHash returns 0 for a small temp file and leaves no descriptor
 * open on it. Open files are found by reading each link in /proc/self/fd, which ties the test to
 * Linux procfs.
 */
package com.velraria.probe.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Test;

public class FileHasherTest {

    private static boolean isOpen(File file) throws IOException {
        try (Stream<Path> descriptors = Files.list(Paths.get("/proc/self/fd"))) {
            return descriptors.anyMatch(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(file.toPath());
                } catch (IOException e) {
                    return false;
                }
            });
        }
    }

    @Test
    public void readingAFileToItsEndLeavesItClosed() throws IOException {
        File file = File.createTempFile("hash", ".bin");
        Files.write(file.toPath(), "contents".getBytes());

        assertEquals(0, FileHasher.readFileHash(file.getCanonicalPath(), 1, 0, new long[] {Long.MAX_VALUE}));
        // The canonical path is compared because /proc/self/fd links resolve symbolic links, so a
        // temp directory reached through one would never match.
        assertFalse(isOpen(file.getCanonicalFile()));
    }
}
