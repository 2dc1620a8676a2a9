/*
 * Event keyed by "CollectEvent" that carries no data; dispatching it calls the listener's
 * openCollect with no arguments.
 */
package com.galneria.color.events.ui;

import com.galneria.color.events.DispatchableEvent;
import com.galneria.color.events.EventListener;

public final class CollectEvent extends DispatchableEvent {

	public static final String TYPE = "CollectEvent";

	@Override
	public String key() {
		return TYPE;
	}

	@Override
	public void dispatchTo(EventListener listener) {
		listener.openCollect();
	}
}
