/*
 * Holds one serial number, which reads -1 until setSerialNumber is called.
 */
package com.message.tas.tcp;

public class SerialNumberHolder {
	private int serialNumber = -1;
	
	public int getSerialNumber() {
		return serialNumber;
	}
	
	public void setSerialNumber(int serialNumber) {
		this.serialNumber = serialNumber;
	}
}
