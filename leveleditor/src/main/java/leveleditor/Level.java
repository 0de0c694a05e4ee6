package leveleditor;

import java.util.Vector;

public class Level {

	public Vector startImages = new Vector();
	public Vector endImages = new Vector();

	// These are nonstatic objects.
	public Vector abstracts = new Vector();

	// these are static graphic objects. I.e. the Objects that do not
	// interact with the game
	public Vector decoratives = new Vector();

	// theme of the level
	public Theme theme = new Theme();
	
	public String filename = "";

	/**
	 * Returns a new Vector, so adding or removing entries in the result leaves startImages
	 * unchanged. The elements themselves are shared.
	 */
	public Vector getStartImageVec() {
		Vector vec = new Vector();
		for (int i = 0; i < startImages.size(); i++) {
			vec.add(startImages.get(i));
		}
		return vec;
	}

	public Vector getAbstractVec() {
		Vector vec = new Vector();
		for (int i = 0; i < abstracts.size(); i++) {
			vec.add(abstracts.get(i));
		}
		return vec;
	}

	/**
	 * Vector.clone is shallow: the lists are new but hold the same objects, and theme is the same
	 * instance as in this level.
	 */
	public Level makeCopy() {
		Level copy = new Level();
		
		copy.abstracts = new Vector();
		copy.decoratives = new Vector();
		copy.endImages = new Vector();
		copy.startImages = new Vector();
		copy.theme = new Theme();

		copy.abstracts = (Vector) abstracts.clone();
		copy.decoratives = (Vector) decoratives.clone();
		copy.endImages = (Vector) endImages.clone();
		copy.startImages = (Vector) startImages.clone();
		copy.theme = theme;

		return copy;
	}

}
