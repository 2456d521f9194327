/*
 * Assembles one outgoing binary frame. The chained setters fill a lazily created CommandData in
 * any order. build then lays its fields out in a fixed order and writes the total frame length
 * into the header. build returns null until content has been set.
 */
package com.message.tas.tcp;

public class CommandBuilder {
	private CommandData command;

	public CommandBuilder setBigPackage(byte bigPackage) {
		if (this.command == null) {
			this.command = new CommandData();
		}
		this.command.setBigPackage(bigPackage);
		return this;
	}

	public CommandBuilder setSmallPackage(byte[] smallPackage) {
		if (this.command == null) {
			this.command = new CommandData();
		}
		this.command.setSmallPackage(smallPackage);
		return this;
	}

	/**
	 * For n content bytes the layout is: head at 0, four length bytes at 1-4, big package at 5,
	 * small package at 6-7, session id at 8-11, encrypt mode at 12, version at 13, content from
	 * 14, and the end byte last. For example, 5 content bytes make a 20-byte frame with the end
	 * byte at index 19.
	 */
	public byte[] build() {
		byte[] command = null;

		if (this.command == null || this.command.getContent() == null) {
			return command;
		}

		int length = this.command.getLengthContent();
		this.command.setLength(intToBytes(length));
		command = new byte[length];
		command[0] = this.command.getHEAD();
		System.arraycopy(this.command.getLength(), 0, command, 1, this.command.getLength().length);
		command[this.command.getLength().length + 1] = this.command.getBigPackage();
		// Only the first two small-package bytes are copied, so a shorter array set through
		// setSmallPackage makes this line throw.
		command[this.command.getLength().length + 1 + 1] = this.command.getSmallPackage()[0];
		command[this.command.getLength().length + 1 + 2] = this.command.getSmallPackage()[1];
		System.arraycopy(this.command.getSessionID(), 0, command, this.command.getLength().length + 1 + 2 + 1, this.command.getSessionID().length);
		command[this.command.getLength().length + 1 + 2 + 1 + this.command.getSessionID().length] = this.command.getEncryptMode();
		command[this.command.getLength().length + 1 + 2 + this.command.getSessionID().length + 1 + 1] = this.command.getVersionCode();
		System.arraycopy(this.command.getContent(), 0, command, this.command.getLength().length + 1 + 2 + this.command.getSessionID().length + 1 + 1 + 1,
				this.command.getContent().length);
		command[length - 1] = this.command.getEND();

		return command;
	}

	/**
	 * Writes the low byte first: 300 gives {44, 1, 0, 0}.
	 */
	public byte[] intToBytes(int num) {
		byte[] byteNum = new byte[4];
		byteNum[3] = (byte) ((num >> 24) & 0xFF);
		byteNum[2] = (byte) ((num >> 16) & 0xFF);
		byteNum[1] = (byte) ((num >> 8) & 0xFF);
		byteNum[0] = (byte) (num & 0xFF);
		return byteNum;
	}

	public CommandBuilder setContent(byte[] content) {
		if (this.command == null) {
			this.command = new CommandData();
		}
		this.command.setContent(content);
		return this;
	}
}
