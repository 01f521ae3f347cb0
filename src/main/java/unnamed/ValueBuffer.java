package unnamed;

public abstract class ValueBuffer<T> {
    public final float[] buffer;
    protected int index = 0;
    protected float phaseX = 1.0f;
    protected float phaseY = 1.0f;
    protected int endIndex = 0;
    protected int startIndex = 0;

    public ValueBuffer(int size) {
        index = 0;
        buffer = new float[size];
    }

    public void reset() {
        index = 0;
    }

    // 获取Buffer的大小,Arrays.length。
    public int size() {
        return buffer.length;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }
}
