/*
 * Holds two mutable ints with value equality, so pairs with the same first and second are equal
 * and hash alike.
 */
package util.view;

public final class IntPair {
    public int first;
    public int second;

    @Override
    public boolean equals(Object o) {
        boolean result = true;

        if (this == o) return true;
        if (o == null || IntPair.class != o.getClass()) return false;

        IntPair pairObj = (IntPair) o;

        if (first != pairObj.first) {
            result = false;
        } else if (second != pairObj.second) {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // For example, (1, 2) gives 1*31+2 = 33, and (0, 33) also gives 33. Changing a field while
        // the pair sits in a hash set changes its hash.
        return (first * 31) + second;
    }
}
