/*
 * Runs PathFinder.findPath on small hand-made grids, with no Android involved. A map is a lambda
 * that answers true for the tiles listed as blocked. Every step costs 1, and each search starts at
 * 0,2. The tests check a detour's ends, its length and that it avoids walls, and that a walled-off
 * goal yields null.
 */
package game.tankelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class PathFinderTest {
	/** A map whose blocked tiles are listed as "x,y". */
	private static org.andengine.f.b.b.b<Object> map(final String... blocked) {
		final Set<String> cells = new HashSet<>();
		for (final String cell : blocked) {
			cells.add(cell);
		}
		// The key is built as x + "," + y, the same form as the listed strings, so a lookup
		// matches; any tile not listed is open.
		return (x, y, entity) -> cells.contains(x + "," + y);
	}

	/**
	 * Every move costs 1 whatever its tiles, so the cheapest path is the one with the fewest
	 * steps.
	 */
	private static final org.andengine.f.b.b.a_2<Object> UNIT = (map, fromX, fromY, toX, toY, entity) -> 1;

	private static org.andengine.f.b.b.c find(final org.andengine.f.b.b.b<Object> map, final int endX, final int endY) {
		// The path's start is checked at 0,2 below; the other arguments are passed the same way
		// for every search.
		return PathFinder.findPath(map, 0, 0, 4, 4, null, 0, 2, endX, endY, true, new org.andengine.f.b.a.a_2<Object>(), UNIT, 100);
	}

	@Test
	public void findsAPathRoundABlockedCell() {
		final org.andengine.f.b.b.c path = find(map("1,2", "1,1", "1,3"), 2, 2);
		assertNotNull(path);
		assertEquals(0, path.a(0));
		assertEquals(2, path.b(0));
		assertEquals(2, path.a(path.a() - 1));
		assertEquals(2, path.b(path.a() - 1));
		for (int i = 0; i < path.a(); i++) {
			// Fails when any step lands on the blocked column x = 1 at rows 1 to 3.
			assertEquals("steps onto a blocked tile", false, path.a(i) == 1 && path.b(i) >= 1 && path.b(i) <= 3);
		}
		// round the wall at x = 1 through row 0 or row 4: 0,2 -> 0,1 -> 1,0 -> 2,1 -> 2,2
		assertEquals(5, path.a());
	}

	@Test
	public void findsNoPathWhenTheGoalIsWalledOff() {
		// The eight listed tiles form a ring round 2,2, so no step can reach the goal.
		assertNull(find(map("1,1", "2,1", "3,1", "1,2", "3,2", "1,3", "2,3", "3,3"), 2, 2));
	}
}
