// Stand-in for Compose's Placeable: a measured size and where it is placed.
package unnamed;

public final class Placed {
    public final int width;
    public final int height;
    public int x;
    public int y;

    public Placed(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void placeAt(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
