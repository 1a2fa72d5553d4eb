/*
 * Checks that a log entry sent while no log-service credentials can be had is written to the
 * device database, whole, and is still there after a flush. The test sends one entry, then polls
 * the database until the row shows up, reads its fields back, flushes and counts the rows again.
 */
package com.ixvoro.android.bslog.core;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.ixvoro.android.bslog.core.db.LogRecord;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Log entries are kept on the device until the log service takes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BSLogManagerTest {

    @Test
    public void sentEntryIsStoredAndStaysWhenNoCredentialsCome() throws Exception {
        BSLogManager manager = BSLogManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        // The credential callback answers every request with onError, so the manager never has
        // credentials to send with.
        manager.configure("log.invalid", "nearby", callback -> callback.onError("offline"));

        LogEntry entry = new LogEntry();
        entry.logStore = "normalstore";
        entry.topic = "7";
        entry.put("type", "login");
        entry.put("success", "true");
        manager.send(entry);

        List<LogRecord> stored = null;
        // Polls up to 100 times, 20 ms apart (about two seconds), and stops as soon as at least
        // one record can be loaded.
        for (int i = 0; i < 100 && (stored == null || stored.isEmpty()); i++) {
            Thread.sleep(20);
            stored = manager.getDatabase().getLogRecordDao().load(10);
        }
        assertEquals(1, stored.size());
        assertEquals("normalstore", stored.get(0).logStore);
        // The entry's fields are kept as a JSON text in the record's message, so the type put
        // above is read back from it.
        assertEquals("login", JSON.parseObject(stored.get(0).message).getString("type"));

        // With credentials refused, flushing must leave the stored record in place, so the count
        // stays at one.
        manager.flush();
        assertEquals(1, manager.getDatabase().getLogRecordDao().load(10).size());
    }
}
