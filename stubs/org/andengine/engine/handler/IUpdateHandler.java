// Stand-in for AndEngine (no registry serves it): an update handler, run once a frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
