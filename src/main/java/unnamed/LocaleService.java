package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service whose meta-data says whether the app's locales are stored automatically; it is never bound. */
public final class LocaleService extends Service {
    public static int flag;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
