package game.tankelite;

import android.graphics.Point;

import java.util.List;

public final class PathFinder <T> implements org.andengine.c.d.a_2<T> {
	/**
	 * Find the least cost path from starting point to ending point.
	 * <p>
	 * If the path can't reach endX..endY from startX..startY, or both points
	 * are the same, null is returned. The cost of each step is defined by the
	 * cost function provided. Neighbours are searched in all 8 directions.
	 * @return The path found from startX..startY to endX..endY
	 */
	public static org.andengine.f.b.b.c findPath(final org.andengine.f.b.b.b pathMap, int pathMapX, int pathMapY, int pathMapW, int pathMapH, final Object entity, final int startX, final int startY,
            final int endX, final int endY, final boolean allowDiagonal, final org.andengine.f.b.a.a_2 heuristic, final org.andengine.f.b.b.a_2 costFunction, final float maxDepth) {
		// No path when start and end are the same
		if (startX == endX && startY == endY)
			return null;
		// Initializes the open and closed sets And put the initial node (Starting position) on the open list
		final org.andengine.f.a.b.a_2<PathNode> openList = new org.andengine.f.a.b.a_2<PathNode>();
        // nodeQuickLookup keeps every node created, so a tile reached again can compare costs.
        // openList holds tiles already expanded.
        final org.andengine.f.a.b.a_2<PathNode> nodeQuickLookup = new org.andengine.f.a.b.a_2<PathNode>();
        final org.andengine.f.a.d.a_2<PathNode> sortedNodes = new org.andengine.f.a.d.b<PathNode>(new org.andengine.f.a.a.b<PathNode>());
		final PathNode node = new PathNode(startX, startY, heuristic.a(startX, startY, endX, endY));
		final long nodeKey = node.tileKey;
		final long target = PathNode.toKey(endX, endY);
        nodeQuickLookup.a(nodeKey, node);
		sortedNodes.c(node);
		PathNode next = null;
        while (sortedNodes.b() > 0) {
			next = sortedNodes.d();
			final long tile = next.tileKey;
			// The target is tested when polled, not when discovered, so its cost is final when the
			// search stops.
			if (tile == target)
				break;
			openList.a(tile, next);
			for (int dx = -1; dx <= 1; ++dx) {
				for (int dy = -1; dy <= 1; ++dy) {
					if (dx != 0 || dy != 0) {
						// Get the location of the neighbor we're interested in
						int xp = dx + next.tileX;
						int yp = dy + next.tileY;
						long tile2 = PathNode.toKey(xp, yp);
                        // Make sure we stay within the bounds of the pathMap and that block isn't blocked
						if (android.support.v4.a.a_2.a(0, 0, pathMapW, pathMapH, xp, yp) && !pathMap.a(xp, yp, entity)) {
                            // Ignore the neighbor or corner if it's already been searched
                            if (openList.b(tile2) < 0) {
                                PathNode optionNode = nodeQuickLookup.a(tile2);
                            	final boolean locationNotAdded = optionNode == null;
                            	if (locationNotAdded) {
                                    // An unvisited tile
                                    optionNode = new PathNode(xp, yp, heuristic.a(xp, yp, endX, endY));
                                }
                                // Current cost is equal to the parent's cost
                                // plus pathMap block cost
                                final float currentCost = costFunction.a(pathMap, next.tileX, next.tileY, optionNode.tileX, optionNode.tileY, entity) + next.cost;
                                if (locationNotAdded) {
                                    // if the neighbor location has not been added and its cost is finite, then add it
                                    if (currentCost <= Float.MAX_VALUE) {
                                        optionNode.updateFrom(next, currentCost);
                                        nodeQuickLookup.a(tile2, optionNode);
                                        sortedNodes.c(optionNode);
                                    }
                                } else if (currentCost < optionNode.cost) {
                                	// A cheaper route was found: update the node and re-add it to the ordered list
                                    optionNode.updateFrom(next, currentCost);
                                	// The node is removed and re-added so its new priority is used
                                	// for ordering.
                                	sortedNodes.b(optionNode);
                                    sortedNodes.c(optionNode);
                                }
                            }
						}
					}
				}
			}
		}
		openList.b();
        nodeQuickLookup.b();
        sortedNodes.c();
		if (next != null && next.tileKey == target) {
			// This counts nodes from target back to start, both included. Example: start, A,
			// target gives 3.
			int length = 1;
			PathNode temp = next;
			while (temp.tileKey != nodeKey) {
				temp = temp.parent;
				length++;
			}
			final org.andengine.f.b.b.c path = new org.andengine.f.b.b.c(length);
			PathNode node2 = next;
			int i = length - 1;
			while (node2.tileKey != nodeKey) {
				path.a(i, node2.tileX, node2.tileY);
				node2 = node2.parent;
				i--;
			}
			// Index 0 is written here because the walk above stops on reaching the start node
			// without writing it.
			path.a(0, startX, startY);
			return path;
		} else return null;
	}

	/**
	 * Clears entities and fills it with a Point for every tile reachable from (range, rangeY) at
	 * total cost up to maxDepth. The start tile is excluded.
	 */
	public static void findReachable(List entities, org.andengine.f.b.b.b pathMap, int pathMapX, int pathMapY, int pathMapW, int pathMapH, final Object entity, final int range, final int rangeY,
            final boolean allowDiagonal, final org.andengine.f.b.b.a_2 costFunction, final float maxDepth) {
		PathNode node2 = new PathNode(range, rangeY, 0);
		final long nodeKey = node2.tileKey;
		final org.andengine.f.a.b.a_2<PathNode> openList = new org.andengine.f.a.b.a_2<PathNode>();
        final org.andengine.f.a.d.a_2<PathNode> sortedNodes = new org.andengine.f.a.d.b<PathNode>(new org.andengine.f.a.a.b<PathNode>());
		openList.a(nodeKey, node2);
		sortedNodes.c(node2);
		PathNode node = null;
        while (sortedNodes.b() > 0) {
			node = sortedNodes.d();
			for (int dx = -1; dx <= 1; ++dx) {
				for (int dy = -1; dy <= 1; ++dy) {
					if (dx != 0 || dy != 0) {
						// Get the location of the neighbor we're interested in
						int xp = dx + node.tileX;
						int yp = dy + node.tileY;
						long tile2 = PathNode.toKey(xp, yp);
						// Make sure we stay within the bounds of the pathMap and that block isn't blocked
						if (android.support.v4.a.a_2.a(0, 0, pathMapW, pathMapH, xp, yp) && !pathMap.a(xp, yp, entity)) {
                            PathNode optionNode = openList.a(tile2);
                            // Current cost is equal to the parent's cost plus pathMap block cost
                            final float currentCost = costFunction.a(pathMap, node.tileX, node.tileY, xp, yp, entity) + node.cost;
                            // Ignore the neighbor or corner if it's already been reached, unless this route is cheaper
                            if (optionNode == null || currentCost < optionNode.cost) {
                                // An unvisited tile, or a queued one that is taken out and re-added at its new cost
                                if (optionNode == null)
                                    optionNode = new PathNode(xp, yp, 0);
                                else
                                    sortedNodes.b(optionNode);
                                // if the neighbor location is within the max depth, then add it
                                if (currentCost <= maxDepth) {
                                    optionNode.updateFrom(node, currentCost);
                                    openList.a(tile2, optionNode);
                                    sortedNodes.c(optionNode);
                                }
                            }
						}
					}
				}
			}
		}
		
		entities.clear();
		// Get all reachable nodes
		for(int x = 0; x < openList.a(); ++x) {
			final int xBase = openList.a(x).tileX;
			final int yBase = openList.a(x).tileY;
			if(xBase != range || yBase != rangeY)
				entities.add(new Point(xBase, yBase));
		}
		sortedNodes.c();
		openList.b();
	}
}
