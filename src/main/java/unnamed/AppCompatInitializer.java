/*
 * Runs AppCompat setup once the activity has a context, installing the delegate's view factory
 * before handing the delegate its saved state through onCreate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

import com.zallenex.wms.MainActivity;

public final class AppCompatInitializer implements OnContextAvailableListener {
    public final MainActivity activity;

    public AppCompatInitializer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context state) {
        MainActivity activity = this.activity;
        AppCompatDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        // Consuming removes the entry from the registry, and the result is null when nothing was
        // saved under this key.
        Bundle restored = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate(restored);
    }
}
