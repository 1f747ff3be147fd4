/*
 * Contract for a screen host that handles deep links, restores saved state and switches tabs.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface DeepLinkNavigator {
    NavigatorHandle getNavigator();

    void onDeepLink(Uri message);

    void onRestoreState(Bundle managedState);

    void selectTab(int itemId);
}
