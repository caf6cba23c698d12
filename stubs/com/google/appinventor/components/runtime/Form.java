// Plain stand-in for App Inventor's screen, which no registry serves.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class Form extends Activity {
    public void dispatchEvent(Object component, String eventName, Object... args) {
    }
}
