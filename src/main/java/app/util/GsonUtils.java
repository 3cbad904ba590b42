/*
 * Lazily builds one shared default Gson and serializes objects with it. Both methods create it
 * under the class lock, so either may be called first.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public abstract
class GsonUtils
{
    public static Gson gson = null;

    public static synchronized Gson getGson() {
        if (gson == null) gson = new GsonBuilder().create();
        return gson;
    }

    public static String toJson(Object object) {
        try {
            Gson current;
            synchronized (GsonUtils.class) {
                if (gson == null) gson = new GsonBuilder().create();
                current = gson;
            }
            // Serialization runs outside the lock, so concurrent calls don't wait on each other. A
            // JsonSyntaxException is printed and the method returns null.
            return current.toJson(object);
        }   catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
}
