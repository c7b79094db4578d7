/*
 * Puts StorageUtil's string and boolean settings and FileUtil's object files through a
 * save-and-read cycle on Robolectric's application context. Values that were never set read back
 * as null or false. A file that has been deleted reads back as null again.
 */
package com.norbenix.util.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** StorageUtil's settings and FileUtil's object files, each saved and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the library, apart from the app that uses it
public class StorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsRoundTrip() {
        assertNull(StorageUtil.getSetting(context, "name"));
        assertFalse(StorageUtil.getBoolean(context, "check"));
        StorageUtil.saveSetting(context, "name", "admin");
        StorageUtil.saveBoolean(context, "check", true);
        assertEquals("admin", StorageUtil.getSetting(context, "name"));
        assertTrue(StorageUtil.getBoolean(context, "check"));
    }

    @Test
    public void objectFileRoundTripAndDelete() {
        // "store" is a subdirectory of the files dir that the test never creates itself, so saving
        // must succeed even where the directory is new.
        String dir = new File(context.getFilesDir(), "store").getPath();
        assertNull(FileUtil.getObjectFromFile(dir, "user"));
        FileUtil.saveObjectToFile(dir, "user", new ArrayList<>(Arrays.asList("a", "b")));
        // List.equals compares elements in order, so the object read back only has to hold "a"
        // then "b", not be the same instance.
        assertEquals(Arrays.asList("a", "b"), FileUtil.getObjectFromFile(dir, "user"));
        FileUtil.deleteFile(dir, "user");
        assertNull(FileUtil.getObjectFromFile(dir, "user"));
    }
}
