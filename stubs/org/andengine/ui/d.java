// Stand-in for AndEngine (no registry serves it): a start callback.
package org.andengine.ui;

public interface d {
	void a();
}
