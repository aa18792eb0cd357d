/*
 * An empty class with no fields, so an instance carries nothing but its type.
 */
package com.fenvolix.butler.event;

public class ScoreOrderEvent {
}
