package com.telravik.stepaward.push.data;

/**
 * A pending push message (PushMessageHandler keeps a list of them).
 */
public class MessageInfo {
}
