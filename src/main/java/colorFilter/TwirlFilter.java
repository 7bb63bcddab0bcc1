package colorFilter;

/**
 * Turns the pixels around the centre by an angle that is full at the centre and falls to nothing
 * at the radius; a positive angle turns one way, a negative one the other.
 */
public class TwirlFilter extends TransformFilter {
    private float angle;

    /** Angle in radians. */
    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    protected void sourceOf(float dx, float dy, float d, float[] source) {
        double a = Math.atan2(dy, dx) + angle * (radius - d) / radius;
        source[0] = (float) (d * Math.cos(a));
        source[1] = (float) (d * Math.sin(a));
    }
}
