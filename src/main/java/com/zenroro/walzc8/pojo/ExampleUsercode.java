package com.zenroro.walzc8.pojo;

/**
 * Gson model for the user code response; nothing reads it.
 */
public class ExampleUsercode {
}
