/*
 * Declares getters and setters for four string properties: token, name, value and key.
 */
package org.koin.generated.DefaultKy;

public interface StringPrefs {
    String getToken();

	String getName();

	String getValue();

	String getKey();

	void setToken(String token);

	void setName(String name);

	void setValue(String value);

	void setKey(String key);
}
