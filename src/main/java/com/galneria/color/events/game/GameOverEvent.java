/*
 * Event keyed by "GameOverEvent" that carries the finished game's Progress; dispatching it passes
 * the event to the listener's showPopup, which reads the score from it.
 */
package com.galneria.color.events.game;

import com.galneria.color.events.DispatchableEvent;
import com.galneria.color.events.EventListener;
import com.galneria.color.model.Progress;

public final class GameOverEvent extends DispatchableEvent {

	public static final String TYPE = "GameOverEvent";

	public final Progress progress;

	public GameOverEvent(Progress progress) {
		this.progress = progress;
	}

	@Override
	public String key() {
		return TYPE;
	}

	@Override
	public void dispatchTo(EventListener listener) {
		listener.showPopup(this);
	}
}
