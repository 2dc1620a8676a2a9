/*
 * Event keyed by "ReturnToMenu" that carries no data; dispatching it calls the listener's
 * toggleBackground with no arguments.
 */
package com.galneria.color.events.ui;

import com.galneria.color.events.DispatchableEvent;
import com.galneria.color.events.EventListener;

public final class ReturnToMenu extends DispatchableEvent {

	public static final String TYPE = "ReturnToMenu";

	@Override
	public String key() {
		return TYPE;
	}

	@Override
	public void dispatchTo(EventListener listener) {
		listener.toggleBackground();
	}
}
