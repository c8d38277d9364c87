/*
 * Interface that joins eu5 and ut5 and adds a provider getter and a value setter.
 */
package unnamed;

public interface SettableProvider extends eu5, ut5 {
    qt5 getProvider();

    void set(Object value);
}
