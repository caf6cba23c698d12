/*
 * Decodes a Base64 string and writes the bytes to a file named relative to the component's path,
 * run as a Runnable. The file's canonical path must lie under that base directory, or it is
 * reported as not found. Success calls the component's file-written notification, and failures go
 * to GotFile as an error message.
 */
package unnamed;

import android.util.Base64;

import com.KIO4_Base64_30.KIO4_Base64_30;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Base64FileWriter implements Runnable {
    public Base64FileWriter(KIO4_Base64_30 eventHandler, String data, String fileName) {
        this.callback = eventHandler;
        this.encodedData = data;
        this.fileName = fileName;
    }

    private String fileName, encodedData;
    private KIO4_Base64_30 callback;

    @Override
    public final void run() {
        try {
            byte[] contentBytes = Base64.decode(encodedData, Base64.DEFAULT);
            String basePath = callback.GetAsdPath();
            // The name is joined to the base with no separator, so one of them must supply it.
            File target = new File(basePath + fileName);
            if (!isWithinBase(basePath, target)) {
                throw new FileNotFoundException(fileName);
            }
            try (FileOutputStream outputStream = new FileOutputStream(target)) {
                outputStream.write(contentBytes);
            }
            // Report the successfully written file back to the component
            KIO4_Base64_30.notifyFileWritten(callback);
        } catch (FileNotFoundException e) {
            callback.GotFile("File not found.");
        } catch (IOException | IllegalArgumentException e) {
            // Android's Base64.decode throws IllegalArgumentException on malformed input, which
            // ends up here.
            callback.GotFile("Error en la lectura del archivo.");
        }
    }

    private static boolean isWithinBase(String basePath, File target) throws IOException {
        // With no base path, the containment check is skipped.
        if (basePath == null || basePath.isEmpty()) {
            return true;
        }
        String base = new File(basePath).getCanonicalPath();
        // The trailing separator stops a base such as /data/app from matching /data/apple/x.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.getCanonicalPath().startsWith(prefix);
    }
}
