/*
 * A class that cannot be instantiated from outside its body.
 */
package unnamed

class PrivateConstructorHolder private constructor()
