package com.teltavik.eromance.ugs.event;

/**
 * Posted on the EventBus to make the store re-deal the books of its current cards.
 */
public class CardRefreshEvent {
}
