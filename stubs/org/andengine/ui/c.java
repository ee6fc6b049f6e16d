// Stand-in for AndEngine (no registry serves it): the create-scene callback.
package org.andengine.ui;

public interface c {
	void a(org.andengine.c.b.e pScene);
}
