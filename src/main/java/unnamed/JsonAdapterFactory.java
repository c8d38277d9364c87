/*
 * Creates a Gson TypeAdapter for a type token, given the Gson instance.
 */
package unnamed;

public interface JsonAdapterFactory {
    com.google.gson.TypeAdapter createAdapter(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken type);
}
