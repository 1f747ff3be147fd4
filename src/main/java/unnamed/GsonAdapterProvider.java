package unnamed;

import com.google.gson.reflect.TypeToken;

public interface GsonAdapterProvider {

    /**
     * Receives the owning instance and the requested TypeToken.
     */
    public Lh0 create(PA gson, TypeToken type);
}
