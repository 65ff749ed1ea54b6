package com.cysabex.data.throwable

/**
 * Plain marker for a chat id that does not fit the request; message and cause stay null.
 */
class InvalidChatThrowable : Throwable()
