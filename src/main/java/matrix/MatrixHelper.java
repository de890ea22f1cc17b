package matrix;

/**
 * The nine values of a 2D affine Matrix (as Matrix.getValues gives them), with the matrix that
 * undoes it.
 */
public class MatrixHelper {
    private final float[] values;

    public MatrixHelper(float[] values) {
        this.values = values.clone();
    }

    /**
     * The inverse: it takes the view coordinates that this matrix shows an image at back to the
     * image's own pixel coordinates.
     */
    public MatrixHelper normalize() {
        float a = values[0], b = values[1], c = values[2];
        float d = values[3], e = values[4], f = values[5];
        float det = a * e - b * d;
        return new MatrixHelper(new float[]{
                e / det, -b / det, (b * f - c * e) / det,
                -d / det, a / det, (c * d - a * f) / det,
                0, 0, 1});
    }

    public float[] toArray() {
        return values.clone();
    }
}
