/*
 * Abstract contract for a loader that starts from an Activity and a string, exposes five related
 * AdLoader references and reports whether it is ready.
 */
package adloader;

import android.app.Activity;

public abstract class AdLoader2 {
    public abstract void startLoad(Activity activity, String str);

    public abstract AdLoader getNextStep();

    public abstract AdLoader getRequest();

    public abstract AdLoader getPrimary();

    public abstract AdLoader getSecondary();

    public abstract AdLoader getFallback();

    public abstract boolean isReady();
}
