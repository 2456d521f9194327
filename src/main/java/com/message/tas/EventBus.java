package com.message.tas;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers posted events to every registered subscriber, on the posting thread. Each poster makes
 * a new EventBus, so the subscribers are held statically.
 */
public class EventBus {
	public interface Subscriber {
		void onEvent(Object data, String eventId, int arg);
	}

	private static final List<Subscriber> subscribers = new CopyOnWriteArrayList<Subscriber>();

	public static void register(Subscriber subscriber) {
		subscribers.add(subscriber);
	}

	public void post(Object data, String eventId, int arg) {
		for (Subscriber subscriber : subscribers) {
			subscriber.onEvent(data, eventId, arg);
		}
	}
}
