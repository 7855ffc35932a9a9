package at.jku.isse.designspace.core.foundation;

import java.util.Objects;

/**
 * The key of a value in a MapProperty. Two keys are equal when their values are.
 */
public class Key {

    public String value;

    private Key(String value) {
        this.value = value;
    }

    private Key() {
    }

    public static Key of(String value) {
        return new Key(value);
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Key key && Objects.equals(value, key.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
