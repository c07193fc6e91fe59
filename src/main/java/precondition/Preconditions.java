package precondition;

/**
 * A static utility class that provides functional style precondition constructs.
 */
public final class Preconditions {

    static {
        new Holder();
    }


    /**
     * Ensures that {@code value} is greater than zero.
     *
     * @throws IllegalArgumentException if {@code value} is zero or negative
     */
    public static int checkPositive(int value, String name) {
        // Zero is rejected along with negatives; the message embeds the caller's name and the
        // offending value, for example "count > 0 required but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }


    public static final class Holder {
    }

}
