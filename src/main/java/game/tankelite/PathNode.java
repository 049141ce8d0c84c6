/*
 * Grid node for the searches in PathFinder. It holds tile coordinates, a packed long key that the
 * searches use for lookups and that equals compares, a parent link that is walked back to rebuild
 * a path, and the accumulated cost. updateFrom sets the parent and cost and recomputes priority as
 * heuristic plus cost, and compareTo orders nodes so the lower priority comes first.
 */
package game.tankelite;

final class PathNode implements Comparable {
	final int tileX;
	final int tileY;
	final long tileKey;
    PathNode parent;
    float cost;
    private float priority;
    private float heuristic;
    
    /**
     * The third argument is stored as the heuristic, while cost and priority start at zero until
     * updateFrom is called.
     */
    public PathNode(final int x, final int y, final float cost) {
        this.tileX = x;
        this.tileY = y;
        this.heuristic = cost;
        this.tileKey = PathNode.toKey(x, y);
        this.cost = 0;
        this.priority = 0;
    }
    
    /**
     * x fills the high 32 bits and y the low bits, so toKey(1, 2) is 4294967298.
     */
    public static long toKey(final int x, final int y) {
    	final long bx = (long)x << 32;
    	return bx | y;
    }
    
    public final void updateFrom(final PathNode parent, final float cost) {
        this.parent = parent;
        this.cost = cost;
        this.priority = this.heuristic + cost;
    }
    
    @Override
    public final int compareTo(final Object o) {
    	final PathNode other = (PathNode)o;
		final float result = this.priority - other.priority;
		return result > 0F ? 1 : result < 0F ? -1 : 0;
    }
    
    @Override
	public final boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (this.getClass() != o.getClass()) return false;
		final PathNode other = (PathNode) o;
		if (this.tileKey != other.tileKey) return false;
		return true;
	}
    
    @Override
    public final String toString() {
        return new StringBuilder(getClass().getSimpleName()).append(" [x=").append(this.tileX).append(", y=").append(this.tileY).append("]").toString();
    }
}
