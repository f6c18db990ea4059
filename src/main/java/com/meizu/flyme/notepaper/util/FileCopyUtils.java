package com.meizu.flyme.notepaper.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files and folder trees; each call answers whether all of it was copied.
 */
public class FileCopyUtils {
    public static boolean copyFile(String source, String target) {
        return copyFile(new File(source), new File(target));
    }

    /** Creates the target's folder when missing. */
    public static boolean copyFile(File source, File target) {
        File parent = target.getParentFile();
        if (!source.isFile() || (parent != null && !parent.exists() && !parent.mkdirs())) {
            return false;
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Copies a file, or a folder with everything in it, to the target path. */
    public static boolean copy(String source, String target) {
        File from = new File(source);
        if (!from.isDirectory()) {
            return copyFile(from, new File(target));
        }
        File to = new File(target);
        if (!to.isDirectory() && !to.mkdirs()) {
            return false;
        }
        boolean copied = true;
        String[] names = from.list();
        for (String name : names == null ? new String[0] : names) {
            copied &= copy(new File(from, name).getPath(), new File(to, name).getPath());
        }
        return copied;
    }
}
