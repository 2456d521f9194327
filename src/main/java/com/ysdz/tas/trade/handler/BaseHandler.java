package com.ysdz.tas.trade.handler;

/**
 * Empty base class of the request handlers.
 */
public class BaseHandler {
}
