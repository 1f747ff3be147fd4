/*
 * Keeps a ResourceCache in step with system callbacks. On a configuration change it evicts entries
 * that were collected or whose configChanges mask needs new resources for the changed fields, then
 * stores the new configuration. Any memory callback clears the whole cache.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class ConfigChangeCallbacks implements ComponentCallbacks2 {
    public final Configuration currentConfig;
    public final ResourceCache resourceCache;

    public ConfigChangeCallbacks(Configuration configuration, ResourceCache resourceCache) {
        this.currentConfig = configuration;
        this.resourceCache = resourceCache;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        Configuration current = this.currentConfig;
        // updateFrom changes current in place and returns a mask of the fields that changed.
        int updateMask = current.updateFrom(configuration);
        Iterator it = this.resourceCache.entries.entrySet().iterator();
        // Drop cleared entries and those invalidated by the configuration change
        while (it.hasNext()) {
            CachedResource resTheme = (CachedResource) ((WeakReference) ((Map.Entry) it.next()).getValue()).get();
            // An entry is kept only if it is still reachable and unaffected by the changed fields.
            if (resTheme != null && !Configuration.needNewResources(updateMask, resTheme.configChanges)) {
                continue;
            }
            it.remove();
        }
        // setTo then copies the full new configuration, so the next change is compared against it.
        current.setTo(configuration);
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        this.resourceCache.entries.clear();
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        // Every trim level clears all entries.
        this.resourceCache.entries.clear();
    }
}
