/*
 * Event keyed by "ScoreUpdate" that carries a tile's board index; FadeListener sends it when a
 * tile's fade ends, and dispatch passes it to onTileSelected.
 */
package com.galneria.color.events.ui;

import com.galneria.color.events.DispatchableEvent;
import com.galneria.color.events.EventListener;

public final class ScoreUpdate extends DispatchableEvent {

	public static final String TYPE = "ScoreUpdate";

	public final int tile;

	public ScoreUpdate(int tile) {
		this.tile = tile;
	}

	@Override
	public String key() {
		return TYPE;
	}

	@Override
	public void dispatchTo(EventListener listener) {
		listener.onTileSelected(this);
	}
}
