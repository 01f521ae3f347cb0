package com.telravik.stepaward.push.data;

/**
 * The order of pending push messages (PushMessageHandler keeps one).
 */
public class MessageComparator {
}
