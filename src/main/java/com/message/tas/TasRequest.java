package com.message.tas;

import com.message.tas.tcp.SerialNumberHolder;

/**
 * A request to send: its id and its JSON content.
 */
public class TasRequest {
	private SerialNumberHolder requestId;
	private String content;

	public SerialNumberHolder getRequestId() {
		return requestId;
	}

	public void setRequestId(SerialNumberHolder requestId) {
		this.requestId = requestId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
