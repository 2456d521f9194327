/*
 * Pair of strings that both start empty; it has setters but no getters.
 */
package com.message.tas.glodAccess.data;

public class StringPair {
	private String first ;
	private String second;
	public StringPair() {
		super();
		first = "";
		second = "";
	}
	public void setSecond(String second) {
		this.second = second;
	}
	public void setFirst(String first) {
		this.first = first;
	}
}
