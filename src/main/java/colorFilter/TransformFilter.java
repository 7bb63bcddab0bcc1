package colorFilter;

/**
 * A distortion inside a circle: each pixel within the radius of the centre takes the colour of the
 * source point that sourceOf maps it to (nearest pixel, clamped to the image); the rest stay.
 */
abstract class TransformFilter {
    protected float centreX = 0.5f;
    protected float centreY = 0.5f;
    protected float radius;

    /** Centre as a fraction of the width. */
    public void setCentreX(float centreX) {
        this.centreX = centreX;
    }

    /** Centre as a fraction of the height. */
    public void setCentreY(float centreY) {
        this.centreY = centreY;
    }

    /** Radius in pixels. */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** Maps the offset (dx, dy) from the centre, at distance d within the radius, to its source offset. */
    protected abstract void sourceOf(float dx, float dy, float d, float[] source);

    public int[] filter(int[] pixels, int width, int height) {
        int[] out = pixels.clone();
        float cx = centreX * width;
        float cy = centreY * height;
        float[] source = new float[2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = x - cx;
                float dy = y - cy;
                float d = (float) Math.sqrt(dx * dx + dy * dy);
                if (d >= radius) {
                    continue;
                }
                sourceOf(dx, dy, d, source);
                int sx = Math.min(width - 1, Math.max(0, Math.round(cx + source[0])));
                int sy = Math.min(height - 1, Math.max(0, Math.round(cy + source[1])));
                out[y * width + x] = pixels[sy * width + sx];
            }
        }
        return out;
    }
}
