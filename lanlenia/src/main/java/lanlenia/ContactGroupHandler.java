package lanlenia;

import java.util.Vector;

/**
 * Lays a grid of ContactGroups over the level's items and keeps each item in the groups it lies
 * in.
 */
public class ContactGroupHandler {

	/**
	 * Size of one contact group
	 */
	public int width;
	public int height;

	/**
	 * All the contact groups of the grid
	 */
	public Vector contactGroupVec = new Vector();

	public ContactGroupHandler(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Builds a new grid covering all the given items and links every group to its eight
	 * neighbours. y grows upward.
	 */
	public void generateGroups(Vector all) {
		contactGroupVec = new Vector();
		if (all.size() == 0)
			return;

		int minx = Integer.MAX_VALUE, maxx = Integer.MIN_VALUE;
		int miny = Integer.MAX_VALUE, maxy = Integer.MIN_VALUE;
		for (int i = 0; i < all.size(); i++) {
			AbstractItem item = (AbstractItem) all.get(i);
			minx = Math.min(minx, item.x - item.width / 2);
			maxx = Math.max(maxx, item.x + item.width / 2);
			miny = Math.min(miny, item.y - item.height / 2);
			maxy = Math.max(maxy, item.y + item.height / 2);
		}

		int columns = (maxx - minx) / width + 1;
		int rows = (maxy - miny) / height + 1;
		ContactGroup[][] grid = new ContactGroup[columns][rows];

		for (int c = 0; c < columns; c++)
			for (int r = 0; r < rows; r++) {
				grid[c][r] = new ContactGroup(minx + width / 2 + c * width, miny
						+ height / 2 + r * height, width, height);
				contactGroupVec.add(grid[c][r]);
			}

		for (int c = 0; c < columns; c++)
			for (int r = 0; r < rows; r++) {
				ContactGroup g = grid[c][r];
				boolean left = c > 0, right = c < columns - 1;
				boolean down = r > 0, up = r < rows - 1;
				if (left)
					g.setLeftNeighbor(grid[c - 1][r]);
				if (right)
					g.setRightNeighbor(grid[c + 1][r]);
				if (down)
					g.setDownNeighbor(grid[c][r - 1]);
				if (up)
					g.setUpNeighbor(grid[c][r + 1]);
				if (left && up)
					g.setUpLeftNeighbor(grid[c - 1][r + 1]);
				if (left && down)
					g.setDownLeftNeighbor(grid[c - 1][r - 1]);
				if (right && up)
					g.setUpRightNeighbor(grid[c + 1][r + 1]);
				if (right && down)
					g.setDownRightNeighbor(grid[c + 1][r - 1]);
			}
	}

	/**
	 * Takes each item out of the groups it was in and puts it into every group it now lies in.
	 */
	public void populateGroups(Vector items) {
		for (int i = 0; i < items.size(); i++) {
			AbstractItem item = (AbstractItem) items.get(i);
			item.a_setPositions();

			for (int j = 0; j < item.contactGroups.size(); j++)
				((ContactGroup) item.contactGroups.get(j)).items.remove(item);
			item.contactGroups.clear();

			for (int j = 0; j < contactGroupVec.size(); j++) {
				ContactGroup g = (ContactGroup) contactGroupVec.get(j);
				if (item.a_isInsideGroup(g)) {
					g.addObject(item);
					item.contactGroups.add(g);
				}
			}
		}
	}
}
