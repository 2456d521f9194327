package com.message.tas.request;

import com.message.tas.tcp.SerialNumberHolder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out request ids. The counter is shared by every factory, so each create() gives the next
 * serial number, from 1.
 */
public class RequestIdFactory {
	private static final AtomicInteger counter = new AtomicInteger();

	public SerialNumberHolder create() {
		SerialNumberHolder id = new SerialNumberHolder();
		id.setSerialNumber(counter.incrementAndGet());
		return id;
	}
}
