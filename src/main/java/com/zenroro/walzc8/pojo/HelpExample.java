package com.zenroro.walzc8.pojo;

/**
 * Gson model for the faqs response; nothing reads it.
 */
public class HelpExample {
}
