/*
 * Builds the resources with aapt, dumps the packaged table, and checks that each nested R field
 * except styleable appears with its hex id, type and name.
 */
package com.alvolor;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdNamesItsResource() throws Exception {
        Process aapt = new ProcessBuilder("sh", "-c", "aapt package -f -M src/main/AndroidManifest.xml -S src/main/res"
                + " -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_"
                + " && aapt dump resources target/app.ap_").redirectErrorStream(true).start();
        // Dots become underscores so package and resource names match R's spelling, as in
        // com_alvolor:string/app_name:.
        String dump = new String(aapt.getInputStream().readAllBytes()).replace('.', '_');
        // Passing the dump as the message shows aapt's output on failure.
        assertEquals(dump, 0, aapt.waitFor());
        for (Class<?> type : R.class.getClasses())
            for (Field id : type.getFields())
                if (type != R.styleable.class)
                    assertTrue(id.getName(), dump.contains(String.format("0x%08x com_alvolor:%s/%s:",
                            id.getInt(null), type.getSimpleName(), id.getName())));
    }
}
