package com.message.tas.global;

/**
 * Empty base class of the data classes.
 */
public class TasData {
}
