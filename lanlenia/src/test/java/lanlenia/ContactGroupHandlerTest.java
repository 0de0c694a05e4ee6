/*
 * Builds a grid of 400 by 300 contact groups over two items. It checks the grid's size, where the
 * groups sit, how they link to neighbours, and that items join and leave groups as they move.
 */
package lanlenia;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** The grid of contact groups laid over a level, as Main.resetHero builds and fills it. */
public class ContactGroupHandlerTest {
	@Test
	public void gridCoversAllItemsAndLinksNeighbours() {
		ContactGroupHandler h = new ContactGroupHandler(400, 300);
		AbstractItem a = new AbstractItem(0, 0, 10, 10), b = new AbstractItem(1000, 500, 10, 10);
		h.generateGroups(new Vector(Arrays.asList(a, b)));
		// Three 400-wide columns and two 300-high rows reach x 1000 and y 500, so there are 6
		// groups.
		assertEquals(6, h.contactGroupVec.size());
		ContactGroup first = group(h, 0, 0);
		// The first group sits at 195, 145, and each later column or row moves it by 400 or 300.
		assertEquals(195, first.xpos);
		assertEquals(145, first.ypos);
		assertSame(group(h, 1, 0), first.getRightNeighbor());
		assertSame(group(h, 0, 1), first.getUpNeighbor());
		assertSame(group(h, 1, 1), first.getRightUpNeighbor());
		assertNull(first.getLeftNeighbor());
		assertNull(first.getDownNeighbor());
		ContactGroup last = group(h, 2, 1);
		assertSame(group(h, 1, 0), last.getLeftDownNeighbor());
		assertNull(last.getRightNeighbor());
		assertNull(last.getUpNeighbor());
	}

	@Test
	public void itemsGoIntoEveryGroupTheyLieInAndLeaveThemWhenMoved() {
		ContactGroupHandler h = new ContactGroupHandler(400, 300);
		AbstractItem a = new AbstractItem(0, 0, 10, 10), b = new AbstractItem(1000, 500, 10, 10);
		h.generateGroups(new Vector(Arrays.asList(a, b)));
		h.populateGroups(new Vector(Arrays.asList(a, b)));
		assertEquals(Arrays.asList(a), group(h, 0, 0).items);
		assertEquals(Arrays.asList(b), group(h, 2, 1).items);

		// At x 400 the item lies in the first two columns, so it belongs to both groups.
		a.a_update(400, 0);
		a.a_populateGroups(h);
		assertEquals(Arrays.asList(group(h, 0, 0), group(h, 1, 0)), a.contactGroups);
		// At 600 it lies only in the second column, so the first group must drop it.
		a.a_update(600, 0);
		a.a_populateGroups(h);
		assertTrue(group(h, 0, 0).items.isEmpty());
		assertEquals(Arrays.asList(a), group(h, 1, 0).items);
	}

	/** The group at column c, row r counted from the lower left corner. */
	static ContactGroup group(ContactGroupHandler h, int c, int r) {
		// Matches a group by its position alone and returns null if no group sits at that column
		// and row.
		for (Object o : h.contactGroupVec) {
			ContactGroup g = (ContactGroup) o;
			if (g.xpos == 195 + 400 * c && g.ypos == 145 + 300 * r)
				return g;
		}
		return null;
	}
}
