package colorFilter;

/**
 * Pulls the pixels around the centre towards it (amount above 0, pinch) or pushes them out from it
 * (amount below 0, expand), most near the centre and not at all at the radius.
 */
public class PinchFilter extends TransformFilter {
    private float amount;

    public void setAmount(float amount) {
        this.amount = amount;
    }

    @Override
    protected void sourceOf(float dx, float dy, float d, float[] source) {
        double scale = d == 0 ? 1 : Math.pow(Math.sin(Math.PI / 2 * d / radius), -amount);
        source[0] = (float) (dx * scale);
        source[1] = (float) (dy * scale);
    }
}
