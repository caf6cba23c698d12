/*
 * Runs the component under Robolectric with a screen that records the first argument of each
 * dispatched event, then checks a successful write, a path that climbs out of the directory, and
 * input that is not valid Base64.
 */
package com.KIO4_Base64_30;

import static org.junit.Assert.assertEquals;

import com.google.appinventor.components.runtime.Form;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KIO4_Base64_30Test {
    public static class Screen1 extends Form {
        /**
         * This list is static and shared, so gotFile removes one entry per call to keep results
         * apart.
         */
        static Vector<Object> events = new Vector<>();

        @Override
        public void dispatchEvent(Object component, String eventName, Object... args) {
            System.out.println(eventName + ": " + args[0]);
            events.add(args[0]);
        }
    }

    private KIO4_Base64_30 component;

    private Object gotFile(String data, String fileName) throws Exception {
        component.Base64ToFile(data, fileName);
        // Polls up to 500 times at 10 ms, about five seconds, and idles the main looper so the
        // notifier posted to the UI thread can run; remove(0) throws if no event arrived.
        for (int i = 0; i < 500 && Screen1.events.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return Screen1.events.remove(0);
    }

    @Test
    public void base64ToFileRaisesGotFile() throws Exception {
        component = new KIO4_Base64_30(Robolectric.setupActivity(Screen1.class));
        File written = new File(component.GetAsdPath(), "a.txt");
        // On success the event carries the full path of the written file.
        assertEquals(written.getPath(), gotFile("aGk=", "/a.txt"));
        assertEquals("hi", new String(Files.readAllBytes(written.toPath())));
        assertEquals("File not found.", gotFile("aGk=", "/../a.txt"));
        assertEquals("Error en la lectura del archivo.", gotFile("a", "/b.txt"));
    }
}
