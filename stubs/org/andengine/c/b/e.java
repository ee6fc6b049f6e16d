// Stand-in for AndEngine (no registry serves it): a scene, the root entity that the frame loop updates.
package org.andengine.c.b;

public class e extends org.andengine.c.a_2 {
	public boolean backgroundEnabled = true;

	public void b(final boolean pEnabled) {
		backgroundEnabled = pEnabled;
	}
}
