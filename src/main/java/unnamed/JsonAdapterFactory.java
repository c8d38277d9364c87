package unnamed;

public interface JsonAdapterFactory {
    /**
     * Returns an adapter for the given type reference.
     */
    com.google.gson.b createAdapter(com.google.gson.a gson, TypeReference type);
}
