package unnamed;

import com.KIO4_Base64_30.KIO4_Base64_30;

/**
 * Runnable that reports the component's filePath through its GotFile event.
 */
public final class FileNotifier implements Runnable {
    public FileNotifier(KIO4_Base64_30 eventHandler) {
        this.callback = eventHandler;
    }

    private KIO4_Base64_30 callback;

    @Override
    public final void run() {
        callback.GotFile(callback.filePath);

    }
}
