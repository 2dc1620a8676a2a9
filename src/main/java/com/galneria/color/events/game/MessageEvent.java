/*
 * Event keyed by "MessageEvent" that carries no data; dispatching it calls the listener's
 * showMessage with the event itself.
 */
package com.galneria.color.events.game;

import com.galneria.color.events.DispatchableEvent;
import com.galneria.color.events.EventListener;

public final class MessageEvent extends DispatchableEvent {

	public static final String TYPE = "MessageEvent";

	@Override
	public String key() {
		return TYPE;
	}

	@Override
	public void dispatchTo(EventListener listener) {
		listener.showMessage(this);
	}
}
