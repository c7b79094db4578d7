package com.norbenix.util.general;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects in files, one object a file.
 */
public class FileUtil {

    /**
     * Writes obj to dir/fileName, replacing what was there only once obj is fully written; the
     * folder is made when missing. False when the save failed and the old file was kept.
     */
    public static boolean saveObjectToFile(String dir, String fileName, Object obj) {
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(obj);
        } catch (IOException e) {
            e.printStackTrace();
            tmp.delete();
            return false;
        }
        return tmp.renameTo(file);
    }

    /** The object saved in dir/fileName, or null when there is none or it cannot be read. */
    public static Object getObjectFromFile(String dir, String fileName) {
        File file = new File(dir, fileName);
        if (!file.isFile()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void deleteFile(String dir, String fileName) {
        new File(dir, fileName).delete();
    }
}
