// Stand-in for the RongCloud IM SDK's message content base (works in-process, no server).
package io.rong.imlib.model;

public abstract class MessageContent {
}
