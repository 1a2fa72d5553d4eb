/*
 * Checks PhotoSaver.saveStreamAsync, which copies an input stream into a target file off the main
 * thread and then calls the SaveCallback on the main thread. The test waits in short rounds for
 * the report, then checks which thread made it and compares the file's bytes with the stream's.
 */
package com.ixvoro.android.nearby.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Saving a downloaded image stream: the copy runs on the io scheduler, the report on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhotoSaverTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void streamIsWrittenAndSuccessReportedOnTheMainThread() throws Exception {
        // The photos directory is not created by the test, so the file existing afterward shows
        // that the save creates it.
        File dir = new File(folder.getRoot(), "photos");
        File target = new File(dir, "a.png");
        byte[] bytes = {1, 2, 3, 4};
        AtomicReference<Thread> reportedOn = new AtomicReference<>();
        PhotoSaver.saveStreamAsync(dir.getPath(), target.getPath(), new ByteArrayInputStream(bytes),
                new PhotoSaver.SaveCallback() {
                    @Override
                    public void onSuccess() {
                        reportedOn.set(Thread.currentThread());
                    }

                    @Override
                    public void onError(String msg) {
                        // Callbacks run when the main looper is idled on the test thread, so an
                        // error report fails the test right there.
                        throw new AssertionError(msg);
                    }
                });
        // Waits up to 100 rounds of 20 ms, about two seconds. Each sleep gives the background copy
        // time to run, and each idle runs any callback posted to the main looper.
        for (int i = 0; i < 100 && reportedOn.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The success report ran on the main looper's thread, not on the thread that did the copy.
        assertEquals(Looper.getMainLooper().getThread(), reportedOn.get());
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
    }
}
