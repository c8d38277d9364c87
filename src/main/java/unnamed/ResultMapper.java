/*
 * Maps NetworkConstraints to a MappedResult, and reports through accepts whether it takes a given
 * ResultInput.
 */
package unnamed;

public interface ResultMapper {
    MappedResult map(NetworkConstraints networkConstraints);

    boolean accepts(ResultInput resultInput);
}
