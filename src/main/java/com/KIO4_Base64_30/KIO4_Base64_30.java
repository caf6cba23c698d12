/*
 * Decodes Base64 text into a file under the app's external files directory on a background thread,
 * then raises the screen's GotFile event. Base64ToFile records filePath and starts the writer;
 * notifyFileWritten hands a notifier to the UI thread.
 */
package com.KIO4_Base64_30;

import com.google.appinventor.components.runtime.Form;

import unnamed.Base64FileWriter;
import unnamed.FileNotifier;

public final class KIO4_Base64_30 {
    public KIO4_Base64_30(Form form) {
        this.form = form;
    }

    private Form form;
    public String filePath;

    public String GetAsdPath() {
        return form.getExternalFilesDir(null).getPath();
    }

    public void Base64ToFile(String data, String fileName) {
        // The name is appended with no separator, so it must begin with a slash, as in "/a.txt".
        filePath = GetAsdPath() + fileName;
        new Thread(new Base64FileWriter(this, data, fileName)).start();
    }

    public static void notifyFileWritten(KIO4_Base64_30 component) {
        component.form.runOnUiThread(new FileNotifier(component));
    }

    public void GotFile(String file) {
        form.dispatchEvent(this, "GotFile", file);
    }
}
