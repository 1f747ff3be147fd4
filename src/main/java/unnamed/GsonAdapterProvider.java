/*
 * create returns a Gson TypeAdapter for the requested TypeToken.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public interface GsonAdapterProvider {

    public TypeAdapter create(Gson gson, TypeToken type);
}
