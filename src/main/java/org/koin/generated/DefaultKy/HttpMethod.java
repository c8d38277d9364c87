/*
 * Enum with two request methods, GET and POST.
 */
package org.koin.generated.DefaultKy;

public enum HttpMethod {
   GET,
   POST;

   HttpMethod() {}
}
