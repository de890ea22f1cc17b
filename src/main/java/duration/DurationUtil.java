package duration;

/**
 * Durations in other units, as whole numbers in text.
 */
public class DurationUtil {

    /**
     * Milliseconds in the unit "ss" (whole seconds), such as 65400 as "65".
     */
    public static String toUnit(long millis, String unit) {
        if ("ss".equals(unit)) {
            return String.valueOf(millis / 1000);
        }
        throw new IllegalArgumentException("Unknown unit " + unit);
    }
}
